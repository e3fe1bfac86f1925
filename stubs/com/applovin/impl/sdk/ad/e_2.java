// Stand-in for an AppLovin SDK internal (the owner of an ad transform); a type only.
package com.applovin.impl.sdk.ad;

public class e_2 {
}
