// Stand-in for the Xiaomi ad toolkit (an ad service, not rebuilt): logs what it would show.
package com.google.littleDog;

import android.util.Log;

public class Video_Ad {
    public static void postShowVideo(int type) { Log.i("Video_Ad", "show video " + type); }
}
