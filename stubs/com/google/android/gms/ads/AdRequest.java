// Stand-in for the Google Mobile Ads SDK (AdMob, an ad service not served on Maven Central).
// A request is answered on the main looper: it fills while the device reports a connected network,
// and fails with a network error when it does not.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Answers this request for adUnitId: filled, or failed with a LoadAdError. */
    public void send(Context context, String adUnitId, Runnable filled, Consumer<LoadAdError> failed) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real AdRequest has no send. Here it replaces the SDK's fetch and fills whenever a
        // connected network is reported when the posted task runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                Log.i("AdRequest", adUnitId + " filled");
                filled.run();
            } else {
                Log.i("AdRequest", adUnitId + " failed: no network");
                failed.accept(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network Error.", "com.google.android.gms.ads"));
            }
        });
    }
}
