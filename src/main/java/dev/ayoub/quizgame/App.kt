package dev.ayoub.quizgame

import adflow.AdFlow
import adflow.AdLoadCallback
import ads.AdsConfig
import ads.InitCallback
import ads.MobileAdsManager
import ads.SettingsService
import adsutil.AdsLog
import adsutil.ThreadPools
import android.app.Application
import android.app.NotificationManager
import android.os.Build
import android.os.RemoteException
import callbacks.LoadCallback
import com.google.android.gms.internal.ads.Ta
import com.google.android.gms.internal.ads.U7
import com.google.android.gms.internal.ads.o6
import com.google.android.gms.internal.ads.r8
import com.google.android.gms.internal.ads.vy
import components.AppComponent
import components.NotificationHelper
import dagger.hilt.internal.GeneratedComponentManager
import factory.ComponentFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import app.webview.support.ItemClickListener
import logging.Logger
import startup.AppInitializer
import tasks.ThreadTask

class App : Application(), GeneratedComponentManager<Any> {
    @JvmField
    var initialized = false
    @JvmField
    val injector = ApplicationComponentManager(ComponentFactory(this, 12))

    /**
     * Builds the component only once per instance, and super.onCreate() is called here, so
     * onCreate must call this.
     */
    fun initInjector() {
        if (!initialized) {
            initialized = true
            injector.generatedComponent() as AppComponent
        }
        super.onCreate()
    }

    override fun generatedComponent(): Any = injector.generatedComponent()

    override fun onCreate() {
        initInjector()

        // Initialize Google Mobile Ads SDK, unless it is already starting or started
        val mobileAds = MobileAdsManager.getInstance()
        // The check and set happen under one lock, so only the first caller goes on to initialize
        // and later callers skip.
        val shouldInitialize = synchronized(mobileAds.lock) {
            if (mobileAds.isInitializing || mobileAds.isInitialized) {
                false
            } else {
                mobileAds.isInitializing = true
                true
            }
        }
        if (shouldInitialize) {
            synchronized(mobileAds.settingsLock) {
                try {
                    // A RemoteException is only logged; the steps below still run.
                    mobileAds.connect(this)
                    (mobileAds.service as SettingsService).addInitCallback(InitCallback(mobileAds, 0))
                    (mobileAds.service as SettingsService).setAdapterFactory(Ta())
                } catch (e: RemoteException) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e)
                }
                U7.a(this)
                // Both background paths also need the ja flag; otherwise initialization runs
                // synchronously here.
                if (r8.a.t() as Boolean && AdsConfig.instance.flags.get(U7.ja) as Boolean) {
                    AdsLog.debug("Initializing on bg thread")
                    ThreadPools.backgroundExecutor.execute(vy(mobileAds, 2, this))
                } else if (r8.b.t() as Boolean && AdsConfig.instance.flags.get(U7.ja) as Boolean) {
                    ThreadPools.secondaryExecutor.execute(ThreadTask(mobileAds, 4, this))
                } else {
                    AdsLog.debug("Initializing on calling thread")
                    mobileAds.initialize(this)
                }
            }
        }

        Logger.e()

        // Load the app open ad once, unless it is loading or already loaded
        if (!AdFlow.isLoading && AdFlow.ad == null) {
            // Set before the request, so a repeated check sees that a load is already in flight.
            AdFlow.isLoading = true
            val itemClickListener = ItemClickListener(25)
            o6.a(this, "ca-app-pub-0000000000000000/0000000000", LoadCallback(itemClickListener), AdLoadCallback(this))
        }

        AppInitializer.initialize(this)

        // Create Notification Channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.getInstance()
            val channel = NotificationHelper.createDefaultChannel()

            NotificationHelper.getInstance()
            val channel2 = NotificationHelper.createSecondaryChannel()

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose ID already exists does not add a duplicate, so this can run
            // on every launch.
            notificationManager.createNotificationChannel(channel)
            notificationManager.createNotificationChannel(channel2)

        }
    }
}
