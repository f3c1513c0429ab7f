/*
 * Load callback for an app-open ad: success stores the ad in AdManager.appOpenAd, and success or
 * failure both clear AdManager.isLoading.
 */
package adflow

import android.content.Context
import app.ads.flow.AdManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

// The app-open request App.onCreate makes: keeps the ad, and ends the loading state either way.
class AdLoadCallback(context: Context) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        AdManager.appOpenAd = ad
        AdManager.isLoading = false
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // A failure leaves any ad already held in place.
        AdManager.isLoading = false
    }
}
