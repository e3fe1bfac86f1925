// Stand-in for an AppLovin SDK internal: the receiver of c_2 events.
package com.applovin.impl.sdk;

public class d_2 {
    /** Delivers an event to the receiver; the stand-in's receiver has nothing to do with it. */
    public static void b(d_2 receiver, c_2.a_2 event) {
    }
}
