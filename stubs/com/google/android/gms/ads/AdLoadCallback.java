// Stand-in for the Google Mobile Ads SDK (AdMob, an ad service not served on Maven Central).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}
    public void onAdFailedToLoad(LoadAdError error) {}
}
