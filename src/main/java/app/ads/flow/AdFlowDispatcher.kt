/*
 * Reacts to a true readiness value by starting fresh interstitial and rewarded loads, then showing
 * the app open ad if AdManager holds one, or else the held interstitial. Each shown ad gets a
 * listener built with onShown; when no ad can be shown, onShown runs at once. False values are
 * ignored.
 */
package app.ads.flow

import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AdFlowDispatcher(
    private val fragment: Fragment,
    private val onShown: () -> Unit
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The delay flow emits false while it is still waiting; only its final true acts.
        if (!value) return

        val context = fragment.requireContext()

        fun requestInterstitialAd() {

            InterstitialAd.load(
                context,
                "ca-app-pub-0000000000000000/0000000000",
                AdRequest.Builder().build(),
                InterstitialCallback(context)
            )
        }

        fun requestRewardedAd() {

            RewardedAd.load(
                context,
                "ca-app-pub-0000000000000000/1111111111",
                AdRequest.Builder().build(),
                RewardedLoadCallback(context)
            )
        }

        // These loads finish asynchronously, so the ads shown below are the ones held before this
        // call.
        requestInterstitialAd()
        AdManager.adRequest = AdRequest.Builder().build()
        requestRewardedAd()

        val showAppOpen = AdManager.appOpenAd != null

        if (showAppOpen) {

            Timber.d("Showing app open ad")

            val hostActivity = fragment.requireActivity()

            Timber.w("App open ad requested")

            val ad = AdManager.appOpenAd

            // When a show is already in progress, nothing is shown and onShown is not called here.
            if (AdManager.appOpenShowing) {
                Timber.w("App open already showing")
                return
            }

            if (ad != null) {
                ad.fullScreenContentCallback =
                    DismissListener(onShown)
                AdManager.appOpenShowing = true
                ad.show(hostActivity)
            } else {
                // Reached only if appOpenAd was cleared after the check above.
                Timber.w("AppOpenAd skipped: notLoaded=true")
                onShown()
            }

        } else {

            Timber.d("Showing interstitial ad")

            val hostActivity = fragment.requireActivity()

            val ad = AdManager.interstitialAd

            if (ad != null) {
                ad.fullScreenContentCallback = ShowListener(hostActivity, onShown)
                AdManager.interstitialAd?.show(hostActivity)
            } else {
                onShown()
            }
        }
    }
}
