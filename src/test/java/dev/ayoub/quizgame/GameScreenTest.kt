/*
 * Plays the game screen end to end through MainActivity and the nav graph. It uses the database
 * held by the app's component, so raw queries see the rows the screen writes. Every getter is
 * re-evaluated on each access because navigation replaces the fragment, its view model and its
 * binding. until advances the looper clock in 50 ms steps with short real sleeps. That lets both
 * timer ticks and off-main-thread database work finish.
 */
package dev.ayoub.quizgame

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ListAdapter
import app.databinding.GameScreenBinding
import app.databinding.ResultLayoutBinding
import dev.ayoub.quizgame.data.local.model.Stage
import dev.ayoub.quizgame.ui.game.GameFragment
import di.AppComponentImpl
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The game screen through MainActivity and the nav graph, on the seeded database. */
@RunWith(RobolectricTestRunner::class)
class GameScreenTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val db = ((activity.application as App).generatedComponent() as AppComponentImpl).databaseProvider.get()
    private val nav get() = Navigation.findNavController(activity, R.id.nav_host_fragment)
    /**
     * The outer primary fragment is the nav host, and its own primary child is the screen on
     * display.
     */
    private val screen get() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
    private val game get() = screen as GameFragment
    private val vm get() = game.getGameViewModel()
    private val b get() = DataBindingUtil.getBinding<GameScreenBinding>(game.requireView())!!
    private val options get() = listOf(b.optionAText, b.optionBText, b.optionCText, b.optionDText)
    private val strip get() = (b.recyclerView.adapter as ListAdapter<*, *>).currentList

    private fun until(check: () -> Boolean) {
        // At most 400 rounds, 20 seconds of looper time, before failing.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    private fun start(stage: Stage?) {
        nav.navigate(R.id.action_splashFragment_to_homeFragment)
        // A null stage starts a random game. The wait ends once the first question's text fills
        // all four options.
        nav.navigate(R.id.quizGameFragment, bundleOf("stage" to stage))
        until { screen is GameFragment && b.progressText.text == "1 / 10" && options.all { it.text.isNotEmpty() } }
    }

    /**
     * With right true it clicks the option whose text equals the answer. With right false it
     * clicks the first option that does not.
     */
    private fun pick(right: Boolean) = options.first { (it.text.toString() == vm.currentQuestion.value!!.answer) == right }.performClick()
    /**
     * Reads the score of the first User row straight from SQLite.
     */
    private fun score() = db.openHelper.readableDatabase.query("SELECT score FROM User").use { it.moveToNext(); it.getInt(0) }

    /** A help tool asks first (dialog_help); its confirm runs the tool. */
    private fun use(tool: View) {
        assertTrue(tool.isEnabled)
        tool.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm).performClick()
        until { !tool.isEnabled }
    }

    private fun colour(view: View) = (view.background as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    private fun dialog(): Dialog = ShadowAlertDialog.getLatestAlertDialog().also { assertTrue(it.isShowing) }

    @Test
    fun aStageIsPlayedToTheResultWithItsScore() {
        start(Stage(1, 1, 0, 0))
        // A stage game starts with 45 on the clock.
        assertEquals("45", b.gameTimeText.text.toString())
        var running = 0
        for (n in 1..10) {
            pick(n <= 6)
            // A right answer adds 2 and a wrong one takes 1. Six right and four wrong end at 6
            // times 2 minus 4, which is 8.
            running += if (n <= 6) 2 else -1
            // the user row (the coins) follows each answer; the screen shows it
            if (n < 10) until { b.progressText.text == "${n + 1} / 10" && b.scoreValueText.text == "$running" && score() == running }
            // After the seventh pick the strip reads six 1s for right and a 2 for the wrong one.
            // The three questions not yet played read 0.
            if (n == 7) assertEquals(listOf(1, 1, 1, 1, 1, 1, 2, 0, 0, 0), strip)
        }
        // No wait after the tenth answer, since it leads to the result screen instead of a next
        // question.
        until { nav.currentDestination!!.id == R.id.resultFragment && screen.view != null }
        val result = DataBindingUtil.getBinding<ResultLayoutBinding>(screen.requireView())!!
        assertEquals(listOf("6", "4", "8"), listOf(result.correctText, result.wrongText, result.scoreText).map { it.text.toString() })
        assertEquals(8, score())
    }

    @Test
    fun helpToolsWorkOnceAGame() {
        start(null)
        // double chance: a wrong first pick leaves the question open
        use(b.helpDoubleChance)
        pick(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("1 / 10", b.progressText.text.toString())
        // ... and shows the pick, not the answer the second try may still find
        assertFalse(listOf(b.optionAContainer, b.optionCContainer, b.optionBContainer, b.optionDContainer).any { colour(it) == 0xFF2E7D32.toInt() })
        // fifty-fifty: two wrong options go, the answer stays
        use(b.helpFiftyFifty)
        assertEquals(2, options.count { it.text.isEmpty() })
        assertTrue(options.any { it.text.toString() == vm.currentQuestion.value!!.answer })
        // audience: 65 on the right answer
        use(b.helpAudience)
        val bars = listOf(b.audienceOneBar, b.audienceTwoBar, b.audienceThreeBar, b.audienceFourBar).map { it.progress }
        assertEquals(listOf(65, 100), listOf(bars[options.indexOfFirst { it.text.toString() == vm.currentQuestion.value!!.answer }], bars.sum()))
        pick(true)
        // the bars go with their question
        until { b.progressText.text == "2 / 10" && vm.audience.value == null }
        // skip: the question counts as right (the reward stand-in grants it at once)
        use(b.helpSkip)
        until { b.progressText.text == "3 / 10" }
        // The first two count as right and the third, still open, as 0. Each spent tool stays
        // disabled for the rest of the game.
        assertEquals(listOf(1, 1, 0), strip.take(3))
        assertEquals("-4", b.scoreValueText.text.toString())
        assertFalse(listOf(b.helpDoubleChance, b.helpFiftyFifty, b.helpAudience, b.helpSkip).any { it.isEnabled })
    }

    @Test
    fun quitDialogResumesOrLeaves() {
        start(null)
        b.backIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The remaining time when the dialog opened. Cancelling must leave it unchanged and the
        // timer job running.
        val left = vm.timeLimitData.value!!
        dialog().findViewById<View>(R.id.dialog_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(left, vm.timeLimitData.value)
        assertTrue(vm.timeJob!!.isActive)
        b.backIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog().findViewById<View>(R.id.dialog_confirm).performClick()
        // Confirm leaves the game for home at once, with no idle before the check.
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
    }

    @Test
    fun aPauseDuringTheRevealKeepsTheNextQuestionsClockStopped() {
        start(null)
        pick(true)
        // The back click lands while the answer is still being revealed, so the next question
        // arrives with the quit dialog open.
        b.backIcon.performClick()
        until { b.progressText.text == "2 / 10" }
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After 1.5 real seconds and two seconds of looper time, the clock still reads a full 45
        // with no running timer job. The new question's clock waits for the dialog.
        assertEquals(45, vm.timeLimitData.value)
        assertFalse(vm.timeJob!!.isActive)
        dialog().findViewById<View>(R.id.dialog_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel is what starts the clock again.
        assertTrue(vm.timeJob!!.isActive)
    }

    @Test
    fun timeEndOffersTheRewardOrEndsTheQuestion() {
        start(null)
        // Starting at 0 runs out at once and opens the time-end dialog.
        vm.startTimer(0)
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        dialog().findViewById<View>(R.id.dialog_confirm).performClick()
        // Confirm grants more time, and the clock restarts at 10.
        until { b.gameTimeText.text == "10" }
        vm.startTimer(0)
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        dialog().findViewById<View>(R.id.dialog_close).performClick()
        // Closing instead ends the question as wrong: the strip marks it 2 and the score drops to
        // -1.
        until { b.progressText.text == "2 / 10" }
        assertEquals(listOf(2, 0), strip.take(2))
        assertEquals("-1", b.scoreValueText.text.toString())
    }

    @Test
    fun anAnswerStopsTheCountdownAndCountsOnce() {
        start(null)
        vm.startTimer(1)
        // The second click on the same question must not count again.
        pick(true)
        pick(true)
        until { b.progressText.text == "2 / 10" }
        // the old one-second countdown would have run out by now, on the next question
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The one-second countdown from question one causes neither a timeout nor a move on
        // question two. The strip holds a single right answer, worth 2.
        assertEquals("2 / 10", b.progressText.text.toString())
        assertEquals(listOf(1, 0), strip.take(2))
        assertEquals("2", b.scoreValueText.text.toString())
        assertFalse(ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)
    }
}
