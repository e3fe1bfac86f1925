// Stand-in for Play Core app update: the update info (AppUpdateInfo): its update availability
// (2 = update available), the PendingIntent of the update flow, and whether that flow was started.
// With no Play Store here none is ever delivered.
package appupdate;

import android.app.PendingIntent;

public class UpdateInfo {
    public final int updateAvailability;
    public final PendingIntent updateIntent;
    public boolean flowStarted;

    public UpdateInfo(int updateAvailability, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.updateIntent = updateIntent;
    }
}
