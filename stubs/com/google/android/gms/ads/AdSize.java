// Stand-in for the Google Mobile Ads SDK's banner sizes, in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Always 50 high here; the SDK sizes it by device.
        return new AdSize(width, 50);
    }
}
