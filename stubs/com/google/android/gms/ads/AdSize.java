// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (SDK not served by the registry).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * No getWidth or getHeight, unlike the SDK.
 */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // The real SDK picks the height for the device; a standard banner height (dp) stands in for it.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
