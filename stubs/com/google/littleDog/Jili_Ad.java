// Stand-in for the Xiaomi ad toolkit (an ad service, not rebuilt): logs what it would show.
package com.google.littleDog;

import android.util.Log;

public class Jili_Ad {
    public static void loadAd(int type) { Log.i("Jili_Ad", "load reward ad " + type); }
    public static void showJiliAdLayoutVisible() { Log.i("Jili_Ad", "show reward ad"); }
}
