// Stand-in for Play Core app update: the update info (AppUpdateInfo): a update availability
// (2 = update available), b the PendingIntent of the update flow, c whether that flow was started.
// With no Play Store here none is ever delivered.
package J2;

import android.app.PendingIntent;

public class a_2 {
    public final int a;
    public final PendingIntent b;
    public boolean c;

    public a_2(int updateAvailability, PendingIntent updateIntent) {
        this.a = updateAvailability;
        this.b = updateIntent;
    }
}
