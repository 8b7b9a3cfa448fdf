// Stand-in for the Xiaomi ad toolkit (an ad service, not rebuilt): logs what it would show.
package com.google.littleDog;

import android.util.Log;

public class SingleNewsFeed_Ad {
    public static void postShowAd() { Log.i("SingleNewsFeed_Ad", "show news feed"); }
}
