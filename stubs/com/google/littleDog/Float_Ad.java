// Stand-in for the Xiaomi ad toolkit (an ad service, not rebuilt): logs what it would show.
package com.google.littleDog;

import android.util.Log;

public class Float_Ad {
    public static void showAd() { Log.i("Float_Ad", "show float ad"); }
    public static void hideAd_Gone() { Log.i("Float_Ad", "hide float ad"); }
}
