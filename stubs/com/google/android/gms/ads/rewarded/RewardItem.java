// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardItem (SDK not served by the registry).
package com.google.android.gms.ads.rewarded;

/**
 * No getAmount or getType, unlike the SDK.
 */
public interface RewardItem {
}
