// Stand-in for the Google Mobile Ads SDK (AdMob, an ad service not served on Maven Central).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed 50 here; the SDK sizes the height to the device.
        return new AdSize(width, 50);
    }
}
