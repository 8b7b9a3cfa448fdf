// Stand-in for the Xiaomi ad toolkit (an ad service, not rebuilt): logs what it would show.
package com.google.littleDog;

import android.util.Log;

public class DiyAds {
    public static void postShowAd(int count) { Log.i("DiyAds", "show DIY ads " + count); }
}
