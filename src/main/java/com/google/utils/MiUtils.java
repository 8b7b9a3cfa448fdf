/*
 * Gives whole seconds of play since an elapsedRealtime start mark, rounded down by integer
 * division, so 59999 ms counts as 59.
 */
package com.google.utils;

import android.os.SystemClock;

public class MiUtils {
    // Seconds that have passed since startTime.
    public static long getGameRunTime(long startTime) {
        return (SystemClock.elapsedRealtime() - startTime) / 1000;
    }
}
