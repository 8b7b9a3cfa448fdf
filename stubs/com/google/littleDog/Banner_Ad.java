// Stand-in for the Xiaomi ad toolkit (an ad service, not rebuilt): logs what it would show.
package com.google.littleDog;

import android.app.Activity;
import android.util.Log;

public class Banner_Ad {
    public static void postShowBanner() { Log.i("Banner_Ad", "show banner"); }
    public static void loadAd(Activity activity) { Log.i("Banner_Ad", "load banner"); }
    public static void hide_banner() { Log.i("Banner_Ad", "hide banner"); }
}
