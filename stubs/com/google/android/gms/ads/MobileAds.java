// Stand-in for Google Mobile Ads SDK: MobileAds. The plain ad service in stubs/ needs no start-up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
