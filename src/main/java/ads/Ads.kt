/*
 * Process-wide holders for the banner's size, view and request and for the rewarded ad, with the
 * callbacks used while that rewarded ad is shown. AdsHolder reads its request from AdManager
 * instead of keeping a copy, and FullScreenCallback of kind 1 empties RewardedAds once the ad
 * closes or fails to show.
 */
package ads

import android.app.Activity
import app.ads.flow.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd

// The home banner: its size is measured once; the request is the one the splash's ad flow keeps.
object AdsHolder {
    var adSize: AdSize? = null
    var adView: AdView? = null
    /**
     * Read on every access, so it is null until AdManager.adRequest is set.
     */
    val adRequest: AdRequest? get() = AdManager.adRequest
    /**
     * Overrides nothing, so every ad event gets AdListener's default handling.
     */
    val adListener = object : AdListener() {}
}

// The rewarded ad loaded by the splash's ad flow, offered by the game's reward dialog.
object RewardedAds {
    @JvmField var rewardedAd: RewardedAd? = null
}

// Kind 1: the rewarded ad is used once; it is dropped when it closes or cannot show.
class FullScreenCallback(activity: Activity, private val kind: Int) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Any other kind leaves the held ad in place.
        if (kind == 1) RewardedAds.rewardedAd = null
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) = onAdDismissedFullScreenContent()
}

// Hands the earned reward to the game's reward action.
class RewardCallback(private val onReward: (RewardItem) -> Unit) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) = onReward(reward)
}
