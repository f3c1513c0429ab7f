/*
 * Drives the real MainActivity under Robolectric. Each test opens Home through the splash's own
 * nav action, clicks through screens, and polls the main looper until the expected destination and
 * texts appear. Helpers find the current destination's fragment through the nav host, read its
 * data binding, and collect shown texts and RecyclerView rows depth first. Database and settings
 * state are read or changed through the app's generated component.
 */
package dev.ayoub.quizgame

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ResultLayoutBinding
import app.databinding.StatsLayoutBinding
import app.databinding.ToolbarButtonsBinding
import app.databinding.ToolbarContentBinding
import app.quiz.game.QuizRepository
import app.quiz.stage.HomeViewModel
import com.google.android.gms.ads.AdView
import dev.ayoub.quizgame.data.local.model.GameResult
import dev.ayoub.quizgame.data.local.model.Stage
import dev.ayoub.quizgame.ui.result.ResultFragment
import di.AppComponentImpl
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import util.ScreenUtil

/** Home, categories, stages, result, how to play and tasks, through MainActivity, the nav graph and the seeded database. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The cast only works while the app's component is AppComponentImpl; the cast gives access to
     * its DAO and settings providers.
     */
    private val component = activity.application.let { (it as App).generatedComponent() as AppComponentImpl }
    private val nav get() = Navigation.findNavController(activity, R.id.nav_host_fragment)

    /**
     * Polls for up to 1000 rounds. Each round idles the main looper for 50 ms of shadow time, runs
     * the check, then sleeps 5 ms of real time so background work can finish. That caps a wait at
     * 50 s of looper time, and a timeout names the current destination.
     */
    private fun until(check: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(5)
        }
        throw AssertionError("timed out on " + activity.resources.getResourceEntryName(nav.currentDestination!!.id))
    }

    /**
     * The activity's primary navigation fragment is the nav host, and its child manager's primary
     * fragment is the current destination's; either !! throws while none is set.
     */
    private fun screen(): Fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
    /**
     * The type argument is unchecked, so asking for the wrong binding class fails with a
     * ClassCastException where the result is used.
     */
    private fun <B : ViewDataBinding> binding(): B = DataBindingUtil.getBinding(screen().requireView())!!
    private fun at(id: Int) = nav.currentDestination!!.id == id
    /**
     * A hidden view drops its whole subtree, and any TextView, buttons included, adds its text,
     * even an empty one.
     */
    private fun texts(view: View = screen().requireView()): List<String> =
        if (!view.isShown) emptyList() else (view as? TextView)?.let { listOf(it.text.toString()) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
    /**
     * Uses the first RecyclerView found depth first and counts only its attached children, not the
     * adapter's item total.
     */
    private fun rows(): List<View> = list(screen().requireView())!!.let { l -> (0 until l.childCount).map(l::getChildAt) }
    private fun list(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
    // the splash's own exit, without its five-second wait for an ad
    private fun home() {
        nav.navigate(R.id.action_splashFragment_to_homeFragment)
        // Non-empty texts mean Home's layout is bound, not just that its destination was entered.
        until { at(R.id.homeFragment) && texts().isNotEmpty() }
    }

    @Test
    fun homeShowsTheUserTotalsAndFollowsASavedGame() {
        home()
        until { texts().containsAll(listOf("النقاط: 0", "الإجابات الصحيحة: 0", "الإجابات الخاطئة: 0", "معلومات عامة")) }
        // Plays stage 1 outside the UI: it fetches the questions, replaces the answers with six 1s
        // and four 2s, and calls calculateResult with 20. Home then updates from the database
        // without being reopened.
        runBlocking {
            val repository = QuizRepository(component.quizDaoProvider.get())
            repository.fetchStageQuestions(Stage(1, 1, 0, 0))
            repository.answers.apply { clear(); addAll(listOf(1, 1, 1, 1, 1, 1, 2, 2, 2, 2)) }
            repository.calculateResult(20)
        }
        until { texts().containsAll(listOf("النقاط: 20", "الإجابات الصحيحة: 6", "الإجابات الخاطئة: 4", "جغرافيا")) }
        // The banner AdView is expected as the container's first child.
        assertTrue(binding<StatsLayoutBinding>().container.getChildAt(0) is AdView)
        binding<StatsLayoutBinding>().btnRandomGame.performClick()
        until { at(R.id.quizGameFragment) }
        // A random game starts with no stage argument.
        assertEquals(null, nav.currentBackStackEntry!!.arguments!!.getParcelable<Stage>("stage"))
        nav.popBackStack()
        // binding() needs Home's view, which is recreated after the pop.
        until { at(R.id.homeFragment) && screen().view != null }
        binding<StatsLayoutBinding>().btnExit.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun openCategoryOpensItsStagesAndAnOpenStageTheGame() {
        home()
        binding<StatsLayoutBinding>().btnStartGame.performClick()
        until { at(R.id.modeFragment) && rows().size == 4 }
        // The second category is drawn at 0.85 alpha as locked.
        assertEquals(listOf(1f, 0.85f), rows().take(2).map { it.alpha })
        rows()[1].performClick()
        // A locked category opens a dialog naming the 20 stars it needs instead of navigating.
        until { texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView).contains("تحتاج إلى 20 نجمة لفتح هذا المستوى") }
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        rows()[0].performClick()
        until { at(R.id.stageFragment) && rows().size == 2 && texts().contains("معلومات عامة") }
        // In the first category's two stages, only the second shows the lock icon.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows().map { it.findViewById<View>(R.id.lockIcon).visibility })
        rows()[1].performClick()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        rows()[0].performClick()
        until { at(R.id.quizGameFragment) }
        assertEquals(1, nav.currentBackStackEntry!!.arguments!!.getParcelable<Stage>("stage")!!.id)
    }

    private fun result(): ResultLayoutBinding {
        // The fourth value, 20, is the score that scoreText must show.
        nav.navigate(R.id.resultFragment, bundleOf("result" to GameResult(6, 4, 2, 20, 1)))
        until { at(R.id.resultFragment) && (screen() as ResultFragment).view != null }
        return binding()
    }

    @Test
    fun resultButtonsShareLeaderboardNextAndHome() {
        home()
        var result = result()
        assertEquals("20", result.scoreText.text.toString())
        val viewModel = (screen() as ResultFragment).viewModel.value as HomeViewModel
        // The next button opens stage 2, so the view model must have loaded it first.
        until { viewModel.stage.value?.id == 2 }
        // One activity is registered for plain-text sends and https views, so the share intent
        // resolves in the shadow package manager.
        val share = ComponentName("share.app", "Share")
        shadowOf(activity.packageManager).addActivityIfNotPresent(share)
        shadowOf(activity.packageManager).addIntentFilterForActivity(share, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        shadowOf(activity.packageManager).addIntentFilterForActivity(share, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        result.resultShare.performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("لقد حققت رصيد 20 "))
        // The leaderboard button uses ScreenUtil.launchIntent: null gives the not-available toast,
        // and an intent is started for a result.
        ScreenUtil.launchIntent = null
        result.resultLeaderboard.performClick()
        assertEquals("لوحة المتصدرين غير متاحة الآن", ShadowToast.getTextOfLatestToast())
        ScreenUtil.launchIntent = Intent("leaderboards")
        result.resultLeaderboard.performClick()
        assertEquals("leaderboards", shadowOf(activity).nextStartedActivityForResult.intent.action)
        result.actionButton.performClick()
        until { at(R.id.quizGameFragment) }
        assertEquals(2, nav.currentBackStackEntry!!.arguments!!.getParcelable<Stage>("stage")!!.id)
        // Next saves the settings switch as true.
        until { runBlocking { component.settingsProvider.get().switchState.first() } == true }
        result = result()
        result.btnHome.performClick()
        until { at(R.id.homeFragment) && ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // the switch saved on "next" asks Home for the rate-app dialog; rating opens the store page
        shadowOf(activity.application).clearNextStartedActivities()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.dialog_confirm).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=dev.ayoub.quizgame", shadowOf(activity.application).nextStartedActivity.dataString)
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        until { runBlocking { component.settingsProvider.get().switchState.first() } == false }
    }

    @Test
    fun howToPlaySetsTheFourIconsOnTheirLabels() {
        home()
        binding<StatsLayoutBinding>().btnLearn.performClick()
        until { at(R.id.learnFragment) }
        val text = binding<ToolbarContentBinding>().howTextHelp.text as Spanned
        // Each ImageSpan's covered text gives one help-tool label, in text order.
        val labels = text.getSpans(0, text.length, ImageSpan::class.java).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(listOf("مضاعفة الفرصة", "تخطي السؤال", "50 / 50", "مساعدة الجمهور"), labels)
    }

    @Test
    fun followTaskRewardsCoinsAndKeepsItsFlag() {
        home()
        binding<StatsLayoutBinding>().btnTask.performClick()
        until { at(R.id.taskFragment) && binding<ToolbarButtonsBinding>().facebookButton.isEnabled }
        binding<ToolbarButtonsBinding>().facebookButton.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("https://www.facebook.com/ExamplePage", started.dataString)
        // Even a cancelled result pays the reward: the button turns off, instagram stays on, and
        // the score becomes 10.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null)
        until { !binding<ToolbarButtonsBinding>().facebookButton.isEnabled }
        assertTrue(binding<ToolbarButtonsBinding>().instagramButton.isEnabled)
        assertEquals(10, runBlocking { component.quizDaoProvider.get().getUser().first()!!.score })
        // a fresh DataStore over a copy of the saved file reads the flag back
        val copy = File(activity.filesDir, "datastore/settings.preferences_pb").copyTo(File(activity.filesDir, "copy.preferences_pb"))
        // Reading a copy keeps a second DataStore off the app's active file, which DataStore would
        // reject.
        val prefs = runBlocking { PreferenceDataStoreFactory.create { copy }.data.first() }
        assertEquals(true, prefs[booleanPreferencesKey("facebook")])
        // Only the used task's key is written; the other is absent rather than false.
        assertFalse(prefs.contains(booleanPreferencesKey("instagram")))
    }
}
