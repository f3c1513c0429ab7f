/*
 * Robolectric tests for the ad flow around the splash screen, driving a plain Fragment attached to
 * a FragmentActivity. With no ad, the flow must run its action exactly once and only after at
 * least five seconds. A no-fill load must clear the loading flag, and a held app-open ad must be
 * shown once, with the action waiting for its dismissal. Static AdManager state is reset after
 * each test.
 */
package app.ads.flow

import adflow.AdLoadCallback
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import ads.RewardedAds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdFlowTest {
    /**
     * commitNow attaches and starts the fragment before any test launches work on its
     * lifecycleScope.
     */
    private val fragment = Fragment().also {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(it, "splash").commitNow()
    }
    private var actions = 0

    /**
     * HeldAd instances and the showing flag live in static fields, so without this reset they
     * would carry into the next test.
     */
    @After
    fun clear() {
        AdManager.appOpenAd = null
        AdManager.appOpenShowing = false
    }

    @Test
    fun splashFlowWithNoAdEndsInItsActionAfterFiveSeconds() {
        val start = System.currentTimeMillis()
        // The count is a field, so the lambda's increments are visible to the polling loop.
        fragment.lifecycleScope.launchWhenStarted(AdFlowCollectorLambda(fragment) { actions++ })
        // Polls real time and idles the main looper so posted work runs; the 9000 ms cap stops the
        // test hanging if the action never runs.
        while (actions == 0 && System.currentTimeMillis() - start < 9000) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The action may run only once at least 5000 ms have passed.
        assertTrue(System.currentTimeMillis() - start >= 5000)
        // the flow ends with that true: the action is not run again a second later
        while (System.currentTimeMillis() - start < 7500) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, actions)
        // The loads it made answered "no fill": nothing for the result screen or the reward offer.
        assertNull(AdManager.interstitialAd)
        assertNull(RewardedAds.rewardedAd)
    }

    @Test
    fun appOpenRequestWithNoFillEndsLoading() {
        // isLoading is set first so the assertion shows that the no-fill callback cleared it.
        AdManager.isLoading = true
        // The assertions right after the call expect the failure to be reported before load
        // returns.
        AppOpenAd.load(fragment.requireContext(), "id", AdRequest.Builder().build(), AdLoadCallback(fragment.requireContext()))
        assertFalse(AdManager.isLoading)
        assertNull(AdManager.appOpenAd)
    }

    @Test
    fun heldAppOpenAdIsShownOnceAndTheActionWaitsForItsDismissal() {
        val ad = HeldAd()
        AdManager.appOpenAd = ad
        val dispatcher = AdFlowDispatcher(fragment) { actions++ }
        // Two emissions of true check that the ad is shown only once.
        runBlocking { dispatcher.emit(true); dispatcher.emit(true) }
        assertEquals(1, ad.shown)
        // The action must not run while the ad is on screen.
        assertEquals(0, actions)
        // Simulates the user closing the ad; that alone must run the action and clear both the
        // held ad and the showing flag.
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertEquals(1, actions)
        assertNull(AdManager.appOpenAd)
        assertFalse(AdManager.appOpenShowing)
    }

    @Test
    fun appOpenAdLoadedBeforeTheSplashIsShownAtOnce() {
        val ad = HeldAd()
        AdManager.appOpenAd = ad
        // The ad is planted before the collector starts, so it must be shown within the 900 ms
        // wait rather than after the five-second delay.
        fragment.lifecycleScope.launchWhenStarted(AdFlowCollectorLambda(fragment) { actions++ })
        val start = System.currentTimeMillis()
        while (ad.shown == 0 && System.currentTimeMillis() - start < 900) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, ad.shown)
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertEquals(1, actions)
    }

    /**
     * Counts show calls instead of displaying anything, and keeps the callback so a test can fire
     * the dismissal by hand.
     */
    private class HeldAd : AppOpenAd() {
        var shown = 0
        private var callback: FullScreenContentCallback? = null
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        override fun show(activity: Activity) { shown++ }
    }
}
