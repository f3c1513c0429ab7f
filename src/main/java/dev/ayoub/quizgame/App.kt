/*
 * Sets up the app process: it builds the dependency-injection component once, then starts the
 * mobile ads SDK, requests one app open ad, starts the Play Games SDK and registers two
 * notification channels. The superclass onCreate is only reached through initInjector, so onCreate
 * must call it first.
 */
package dev.ayoub.quizgame

import app.ads.flow.AdManager
import adflow.AdLoadCallback
import android.app.Application
import android.app.NotificationManager
import android.os.Build
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import components.AppComponent
import components.NotificationHelper
import dagger.hilt.internal.GeneratedComponentManager
import factory.ComponentFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import com.google.android.gms.games.PlayGamesSdk
import timber.log.Timber

class App : Application(), GeneratedComponentManager<Any> {
    /**
     * Set on the first initInjector call so the component is requested once, even if initInjector
     * runs again.
     */
    @JvmField
    var initialized = false
    @JvmField
    val injector = ApplicationComponentManager(ComponentFactory(this, 12))

    /**
     * Only the first call asks the injector for the component, and the cast result is thrown away;
     * super.onCreate runs on every call, and it is onCreate's only route to Application.onCreate.
     */
    fun initInjector() {
        if (!initialized) {
            initialized = true
            injector.generatedComponent() as AppComponent
        }
        super.onCreate()
    }

    /**
     * Hands out the component held by the injector's manager for the framework to look up.
     */
    override fun generatedComponent(): Any = injector.generatedComponent()

    override fun onCreate() {
        initInjector()

        // Initialize Google Mobile Ads SDK, unless it is already starting or started
        MobileAds.initialize(this)

        Timber.d("Mobile Ads started")

        // Load the app open ad once, unless it is loading or already loaded
        if (!AdManager.isLoading && AdManager.appOpenAd == null) {
            // Set before the request so another pass here while the load is pending starts no
            // second load.
            AdManager.isLoading = true
            val adRequest = AdRequest.Builder().build()
            AppOpenAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, AdLoadCallback(this))
        }

        PlayGamesSdk.initialize(this)

        // Create Notification Channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, hence the version check; each channel
            // built by NotificationHelper is registered with the system below.
            val questionChannel = NotificationHelper.createDefaultChannel()

            val firebaseChannel = NotificationHelper.createSecondaryChannel()

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(questionChannel)
            notificationManager.createNotificationChannel(firebaseChannel)

        }
    }
}
