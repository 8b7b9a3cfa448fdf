// Stand-in for the IronSource mediation SDK (an ad service, not rebuilt): logs the lifecycle it hears.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

public class IronSource {
    private static final String TAG = "IronSource";

    /**
     * Only logs, unlike the real SDK's lifecycle hook.
     */
    public static void onPause(Activity activity) { Log.i(TAG, "onPause " + activity.getLocalClassName()); }
    public static void onResume(Activity activity) { Log.i(TAG, "onResume " + activity.getLocalClassName()); }
}
