/*
 * Loaded full-screen ads live in the AdManager and RewardedAds singletons, filled by the load
 * callbacks here and by AdLoadCallback and emptied by the show callbacks. A load callback does not
 * check what is already held; a success simply replaces it. A show callback empties the slot
 * before it runs the caller's action, so when the action runs no ad is held.
 */
package app.ads.flow

import ads.RewardedAds
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

// Full-screen ads held for the process: the app-open ad App.onCreate loads (isLoading while it is
// requested), the interstitial and the request the splash's ad flow makes.
object AdManager {
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var isLoading = false
    /**
     * DismissListener resets it to false whichever way the app-open ad ends.
     */
    @JvmField var appOpenShowing = false
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * AdsHolder.adRequest reads this field on every access.
     */
    @JvmField var adRequest: AdRequest? = null
}

// Keeps a loaded interstitial; a failed load keeps whatever is already held.
class InterstitialCallback(context: Context) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        // Replaces any interstitial already held.
        AdManager.interstitialAd = ad
    }
}

// Keeps a loaded rewarded ad for the game's reward offer.
class RewardedLoadCallback(context: Context) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        RewardedAds.rewardedAd = ad
    }
}

// The app-open ad is used once: when it closes (or cannot show) it is dropped and the action runs.
class DismissListener(private val onShown: () -> Unit) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Dropped before onShown runs, so the action finds appOpenAd null and appOpenShowing
        // false.
        AdManager.appOpenAd = null
        AdManager.appOpenShowing = false
        onShown()
    }

    /**
     * A failed show takes the same path, so the action still runs when the ad cannot appear.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) = onAdDismissedFullScreenContent()
}

// The interstitial is used once: when it closes (or cannot show) it is dropped and the action runs.
class ShowListener(activity: Activity, private val onShown: () -> Unit) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null
        onShown()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) = onAdDismissedFullScreenContent()
}
