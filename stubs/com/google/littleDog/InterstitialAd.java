// Stand-in for the Xiaomi ad toolkit (an ad service, not rebuilt): logs what it would show.
package com.google.littleDog;

import android.util.Log;

public class InterstitialAd {
    public static void postShowInterstitial() { Log.i("InterstitialAd", "show interstitial"); }
}
