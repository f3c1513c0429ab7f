// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback (SDK not served by the
// registry). With the stand-in no ad is ever shown, so nothing calls it.
package com.google.android.gms.ads;

/**
 * Omits the SDK's onAdShowedFullScreenContent and onAdClicked.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
