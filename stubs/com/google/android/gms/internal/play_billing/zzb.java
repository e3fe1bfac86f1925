// Stand-in for a Google Play Billing internal: zzb, the billing library's logger (zzj verbose, zzk warning).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    private zzb() {
    }

    public static void zzj(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void zzk(String tag, String msg) {
        Log.w(tag, msg);
    }
}
