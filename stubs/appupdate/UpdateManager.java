// Stand-in for Play Core app update: the app-update manager (AppUpdateManager). Its update-info
// request is inlined in NewDashBoardActivity.
package appupdate;

import android.content.Context;

public class UpdateManager {
    public final Context context;
    public final UpdateService service;

    public UpdateManager(Context context) {
        this.context = context;
        this.service = new UpdateService(context);
    }
}
