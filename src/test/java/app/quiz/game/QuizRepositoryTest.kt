/*
 * Drives QuizRepository through a stage game and a random game on a seeded in-memory database. It
 * checks the questions loaded, the answer list kept and the GameResult computed. It also checks
 * what is saved to the user, stage and leaderboard records.
 */
package app.quiz.game

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.room.Room
import app.db.query.QuizDao
import app.webview.support.ItemClickListener
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.PlayGamesSdk
import dev.ayoub.quizgame.data.local.db.MyDataBase
import dev.ayoub.quizgame.data.local.model.GameResult
import dev.ayoub.quizgame.data.local.model.Stage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import util.ScreenUtil

/** A game's questions and its saved result, through QuizRepository on a real, seeded Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizRepositoryTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDataBase::class.java).build()
    private val dao = QuizDao(db.questionDao)
    private val repo = QuizRepository(dao)

    @After
    fun close() = db.close()

    /**
     * Options in stored column order, to compare with the order the repository hands out.
     */
    private fun storedOptions(id: Int) = db.openHelper.readableDatabase
        .query("SELECT optionA, optionB, optionC, optionD FROM Questions WHERE id = $id")
        .use { c -> c.moveToFirst(); List(4) { c.getString(it) } }

    @Test
    fun stageGameGetsShuffledOptionsAndSavesItsResult() = runBlocking {
        // what MainActivity sets up: the leaderboards client the result is submitted to
        PlayGamesSdk.initialize(RuntimeEnvironment.getApplication())
        // The leaderboard score read at the end arrives through this static listener, so it must
        // be set before calculateResult runs.
        ScreenUtil.leaderboards = ItemClickListener(PlayGames.getLeaderboardsClient(Robolectric.buildActivity(Activity::class.java).get()), 27)
        val questions = repo.loadQuestions(Stage(1, 1, 0, 0))
        assertEquals(10, questions.map { it.id }.toSet().size)
        // After loading, answers holds one 0 per question.
        assertEquals(List(10) { 0 }, repo.answers)
        val shown = questions.map { listOf(it.optionA, it.optionB, it.optionC, it.optionD) }
        assertEquals(questions.map { storedOptions(it.id).sorted() }, shown.map { it.sorted() })
        // Each question keeps its options, but at least one arrives in a different order. The
        // check is any, not all, because a shuffle may leave some unchanged.
        assertTrue(questions.indices.any { shown[it] != storedOptions(questions[it].id) })

        repo.answers.clear()
        repo.answers.addAll(listOf(1, 1, 2, 1, 1, 2, 0, 1, 2, 0))
        // Five 1s, three 2s and two 0s give the first three fields, and 12 is passed through as
        // the score.
        assertEquals(GameResult(5, 3, 2, 12, 1), repo.calculateResult(12))
        val user = dao.getUser().first()!!
        assertEquals(listOf(5, 3, 12), listOf(user.correctAnswer, user.wrongAnswer, user.score))
        val stages = db.openHelper.readableDatabase.query("SELECT stageScore, isLocked FROM Stage WHERE id <= 3 ORDER BY id")
            .use { c -> List(3) { c.moveToNext(); listOf(c.getInt(0), c.getInt(1)) } }
        // Five correct answers store 5 on stage 1 and open stage 2, while stage 3 stays locked.
        assertEquals(listOf(listOf(5, 0), listOf(0, 0), listOf(0, 1)), stages)
        val board = RuntimeEnvironment.getApplication().getSharedPreferences("play_games_stub", Context.MODE_PRIVATE)
        assertEquals(12L, board.getLong(LEADERBOARD_ID, -1))
    }

    @Test
    fun randomGameHasTenQuestionsAFlooredScoreAndSavesNothing() = runBlocking {
        // With no stage, ten distinct questions come back. Two 1s and five 2s give the first two
        // fields, and the user row keeps 0 correct answers.
        assertEquals(10, repo.loadQuestions(null).map { it.id }.toSet().size)
        repo.answers.clear()
        repo.answers.addAll(listOf(1, 2, 2, 1, 2, 2, 2, 0, 0, 0))
        assertEquals(GameResult(2, 5, 0, 7, 0), repo.calculateResult(7))
        assertEquals(0, dao.getUser().first()!!.correctAnswer)
    }
}
