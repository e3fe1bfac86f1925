// Stand-in for a Vungle SDK internal: the platform object that receives the app-set id.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class a_2 {
    private String appSetId;

    /** Keeps the app-set id of the result. */
    public static void b(a_2 platform, AppSetIdInfo info) {
        platform.appSetId = info.getId();
    }
}
