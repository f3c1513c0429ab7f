// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (SDK not served by the registry).
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdLoaded and other callbacks.
 */
public abstract class AdListener {
}
