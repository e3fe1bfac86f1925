// Stand-in for Play Core app update: the app-update manager (AppUpdateManager; J2.e_2 is its
// interface). Its update-info request is inlined in NewDashBoardActivity.
package appupdate;

import android.content.Context;

public class UpdateManager implements J2.e_2 {
    public final Context context;
    public final UpdateService service;

    public UpdateManager(Context context) {
        this.context = context;
        this.service = new UpdateService(context);
    }
}
