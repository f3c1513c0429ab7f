/*
 * Sets up the home screen: it attaches an adaptive banner ad to the layout's container, binds
 * HomeViewModel to the layout and wires the menu buttons to navigation targets. The banner size
 * and current AdView live in the shared AdsHolder, so the size is measured once and reused by
 * later views, while a fresh AdView is made in onViewCreated and destroyed in onDestroyView. Stats
 * loading and collection of home events run in the fragment's lifecycle scope once it is started.
 */
package dev.ayoub.quizgame.ui.home

import ads.AdsHolder
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import base.BaseFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.StatsFragmentBinding
import dev.ayoub.quizgame.R
import extensions.onClick
import app.quiz.stage.HomeViewModel
import app.quiz.stage.collectHomeEvents
import home.RandomGameDirections
import timber.log.Timber
import util.ScreenUtil

@AndroidEntryPoint
class HomeFragment : BaseFragment<StatsFragmentBinding>(R.layout.fragment_home) {

    /**
     * Resolved lazily on first access, from this fragment's ViewModelStore and creation extras,
     * with a factory taken from Hilt's activity default factories.
     */
    val viewModel: HomeViewModel by ScreenUtil.viewModelLazy(this, HomeViewModel::class, { viewModelStore }, { defaultViewModelCreationExtras }) { DefaultViewModelFactories.getActivityFactory(requireActivity(), defaultViewModelProviderFactory) }

    override fun StatsFragmentBinding.onViewCreated() {
        // When the layout has no container, no banner is added and the rest of the setup still
        // runs.
        container?.let { container ->
            Timber.i("Adding the banner")
            var adSize = AdsHolder.adSize
            // Measuring happens only when no size is stored yet; later views reuse the stored
            // size.
            if (adSize == null) {
                Timber.d("Measuring the banner width")
                // Size the banner to the container's width in dp, falling back to the screen width
                val windowManager = container.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val outMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(outMetrics)
                val density = outMetrics.density
                var adWidthPixels = container.width.toFloat()
                // Width is 0 before the container has been laid out. Example: a 1080 px screen at
                // density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392 dp.
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels.toFloat()
                }
                val adWidth = (adWidthPixels / density).toInt()
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(container.context, adWidth)
            }
            AdsHolder.adSize = adSize
            // A new AdView is made for each view, since the previous one was destroyed with its
            // view.
            AdsHolder.adView = AdView(container.context).apply { adUnitId = AD_UNIT_ID }
            // The size was assigned just above, so the non-null assertion holds here.
            AdsHolder.adView?.setAdSize(AdsHolder.adSize!!)
            // A request stored in AdsHolder is reused; otherwise a default request is built.
            AdsHolder.adView?.loadAd(AdsHolder.adRequest ?: AdRequest.Builder().build())
            AdsHolder.adView?.adListener = AdsHolder.adListener
            container.addView(AdsHolder.adView)
        }
        // Hands the view model to the binding's layout variable so the layout can read it.
        viewModel = this@HomeFragment.viewModel
        btnStartGame.onClick(ActionOnlyNavDirections(R.id.action_homeFragment_to_modeFragment))
        // The random game starts with a null argument.
        btnRandomGame.onClick(RandomGameDirections(null))
        btnLearn.onClick(ActionOnlyNavDirections(R.id.action_homeFragment_to_learnFragment))
        btnTask.onClick(ActionOnlyNavDirections(R.id.action_homeFragment_to_taskFragment))
        // Exit closes the whole hosting activity instead of navigating.
        btnExit.setOnClickListener {
            requireActivity().finish()
        }
        // Each block starts only once the fragment reaches STARTED and is suspended while it is
        // stopped.
        lifecycleScope.launchWhenStarted { this@HomeFragment.viewModel.loadStats() }
        lifecycleScope.launchWhenStarted { collectHomeEvents() }
    }

    override fun onDestroyView() {
        // The banner holds this view's context: it is destroyed and let go with the view.
        AdsHolder.adView?.destroy()
        AdsHolder.adView = null
        // The banner is released before the superclass tears the view down.
        super.onDestroyView()
    }
}

private const val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
