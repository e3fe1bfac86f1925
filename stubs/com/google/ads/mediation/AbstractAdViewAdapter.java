// Stand-in for Google Mobile Ads SDK: AbstractAdViewAdapter, the base of the AdMob mediation adapter.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
