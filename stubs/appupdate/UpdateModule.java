// Stand-in for a Play Core internal: the app-update module (the Context the manager is built for).
package appupdate;

import android.content.Context;

public class UpdateModule {
    public final Context context;

    public UpdateModule(Context context, int unused) {
        this.context = context;
    }
}
