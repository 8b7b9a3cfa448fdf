// Stand-in for the Google Mobile Ads SDK (AdMob, an ad service not served on Maven Central).
// What its interstitial and rewarded ads share. A show plays the ad on the main looper as a viewer who
// watches and closes it: shown, one paid event, the reward if any, dismissed. An ad shows once, and not
// over a finishing activity.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {};
    private OnPaidEventListener paidListener = adValue -> {};
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
    public void setOnPaidEventListener(OnPaidEventListener paidListener) { this.paidListener = paidListener; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }

    protected void present(Activity activity, Runnable reward) {
        if (shown || activity.isFinishing()) {
            Log.i("FullScreenAd", adUnitId + " failed to show");
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad can't be shown.", "com.google.android.gms.ads"));
            return;
        }
        shown = true;
        // All callbacks run in one posted task with a fixed paid value, whereas the SDK reports
        // them as the viewer watches and closes the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("FullScreenAd", adUnitId + " shown");
            callback.onAdShowedFullScreenContent();
            paidListener.onPaidEvent(new AdValue(1, "USD", 1500));
            if (reward != null) reward.run();
            Log.i("FullScreenAd", adUnitId + " dismissed");
            callback.onAdDismissedFullScreenContent();
        });
    }
}
