// Stand-in for the Google Mobile Ads SDK (AdMob, an ad service not served on Maven Central).
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        // Fixed here; the SDK names the adapter that served the ad.
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }
}
