/*
 * Lifecycle hooks the activities call from their own lifecycle methods. onCreate stamps
 * XmParms.gameStartTime on the elapsedRealtime clock, the same clock MiUtils.getGameRunTime
 * subtracts from. Every hook logs its event and the activity's local class name under the tag the
 * tests filter on.
 */
package com.google.utils;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

public class XmApi {
    private static final String TAG_TAG = "xyz";

    public static void onCreate(Activity activity) {
        // Every activity created overwrites this mark, so play time counts from the most recently
        // created one.
        XmParms.gameStartTime = SystemClock.elapsedRealtime();
        Log.e(TAG_TAG, "XmApi.onCreate " + activity.getLocalClassName());
    }

    public static void onResume(Activity activity) {
        Log.e(TAG_TAG, "XmApi.onResume " + activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        Log.e(TAG_TAG, "XmApi.onPause " + activity.getLocalClassName());
    }

    public static void onDestroy(Activity activity) {
        Log.e(TAG_TAG, "XmApi.onDestroy " + activity.getLocalClassName());
    }
}
