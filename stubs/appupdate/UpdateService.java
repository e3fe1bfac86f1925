// Stand-in for Play Core app update: the app-update service wrapper (connector, logger). No Play
// Store is installed here, so the connector is null and an update-info request fails with -9.
package appupdate;

import android.content.Context;

import playcore.ServiceConnector;
import updatecore.UpdateLogger;

public class UpdateService {
    public static final UpdateLogger logger = new UpdateLogger("AppUpdateService");

    public final ServiceConnector connector;

    public UpdateService(Context context) {
        this.connector = null;
    }
}
