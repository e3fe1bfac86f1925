// Stand-in for an AppLovin SDK internal: the ad transform CallbackDispatcher kind 3 calls.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.y4_2;

public class b_2 {
    /** The stand-in's transform hands the ad on unchanged. */
    public static Object a(e_2 owner, y4_2 ad) {
        return ad;
    }
}
