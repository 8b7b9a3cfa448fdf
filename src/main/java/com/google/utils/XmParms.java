/*
 * Process-wide static settings that keep their values between tests unless a test resets them.
 */
package com.google.utils;

public class XmParms {
    // Clock time (SystemClock.elapsedRealtime) at which the game started.
    public static long gameStartTime = 0;
    // Seconds of play before back shows the review guide.
    public static long review_start_time = 60;
    /**
     * False keeps back from showing the review guide even after review_start_time seconds of play.
     */
    public static boolean needReview = true;
}
