// Stand-in for the Google Mobile Ads SDK (AdMob, an ad service not served on Maven Central).
// The banner is a plain View that logs its loads and visibility changes.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener = new AdListener() {};

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /**
     * The SDK throws if the size or ad unit ID is unset; this stub loads without checking.
     */
    public void loadAd(AdRequest request) {
        request.send(getContext(), adUnitId, () -> adListener.onAdLoaded(), error -> adListener.onAdFailedToLoad(error));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        Log.i("AdView", adUnitId + (visibility == VISIBLE ? " visible" : " hidden"));
    }
}
