// Stand-in for the Xiaomi ad toolkit (an ad service, not rebuilt): logs what it would show.
// The "reviewed" flag lives in the context's SharedPreferences "ReviewGuide"; nothing here sets it.
package com.google.littleDog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ReviewGuide {
    public static boolean getHasReview(Context context) {
        return context.getSharedPreferences("ReviewGuide", Context.MODE_PRIVATE).getBoolean("reviewed", false);
    }

    public static void showReviewViewVisible() {
        Log.i("ReviewGuide", "show review guide");
    }

    public static void postShowReviewGuide(int delayMillis, int type) {
        Log.i("ReviewGuide", "review guide " + type + " in " + delayMillis + " ms");
        new Handler(Looper.getMainLooper()).postDelayed(ReviewGuide::showReviewViewVisible, delayMillis);
    }
}
