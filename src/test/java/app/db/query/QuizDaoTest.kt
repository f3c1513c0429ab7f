/*
 * Tests the question and progress rules of QuizDao on an in-memory database that arrives already
 * seeded. Assertions on stored state bypass the DAO through raw SQLite queries, so they check what
 * was written, not what the DAO maps back.
 */
package app.db.query

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import dev.ayoub.quizgame.data.local.db.MyDataBase
import dev.ayoub.quizgame.data.local.model.Stage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The data rules on a real, seeded Room database, built the way the app builds it (in memory here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizDaoTest {
    /**
     * Built fresh for each test instance and closed after it. The seeded rows appear without any
     * insert here.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDataBase::class.java).build()
    private val dao = QuizDao(db.questionDao)

    @After
    fun close() = db.close()

    /** One int column, straight from SQLite. */
    private fun ints(sql: String) = db.openHelper.readableDatabase.query(sql).use { c -> List(c.count) { c.moveToNext(); c.getInt(0) } }
    private fun locks() = ints("SELECT isLocked FROM Stage ORDER BY id")

    @Test
    fun seededStageGivesThreeEasyFourMediumThreeHard() = runBlocking {
        // Stage 3's questions sit 60 ids up. After the shift, the first three must come from
        // 1..10, the next four from 11..20 and the last three from 21..30.
        val ids = dao.getMixedQuestions(3).map { it.id - 60 }
        assertEquals(10, ids.toSet().size)
        assertTrue(ids.take(3).all { it in 1..10 } && ids.slice(3..6).all { it in 11..20 } && ids.takeLast(3).all { it in 21..30 })
        for (q in (1..6).flatMap { dao.getMixedQuestions(it) }) {
            // Every seeded question in stages 1 to 6 has its answer among its options exactly
            // once.
            assertEquals(q.answer, 1, listOf(q.optionA, q.optionB, q.optionC, q.optionD).count { it == q.answer })
        }
        assertEquals(listOf(0, 1, 1, 1, 1, 1), locks())
        assertEquals("معلومات عامة", dao.getUser().first()!!.level)
    }

    @Test
    fun shortStageOverlapsTheBandsAndUnknownStageIsEmpty() = runBlocking {
        // Twelve positional rows, ids 901 to 912, all in stage 7, so the values must follow the
        // column order of Questions.
        for (i in 1..12) db.openHelper.writableDatabase.execSQL("INSERT INTO Questions VALUES (${900 + i}, 'q', 'a', 'b', 'c', 'd', 'a', 7)")
        val mixed = dao.getMixedQuestions(7)
        assertEquals(6, mixed.size)
        // With only 12 questions the bands overlap. The first three come from ids up to 910 and
        // the last three from above 902, giving 6 in all.
        assertTrue(mixed.take(3).all { it.id <= 910 } && mixed.takeLast(3).all { it.id > 902 })
        assertEquals(emptyList<Any>(), dao.getMixedQuestions(99))
    }

    @Test
    fun nextStageOpensAtFiveCorrectNotFour() = runBlocking {
        dao.saveStageResult(Stage(1, 1, 0, 0).apply { numberOfCorrectAnswers = 4; userCurrentScore = 8 })
        // Four correct answers still store the stage score but leave stage 2 locked.
        assertEquals(4, ints("SELECT stageScore FROM Stage WHERE id = 1")[0])
        assertEquals(1, locks()[1])
        dao.saveStageResult(Stage(1, 1, 0, 0).apply { numberOfCorrectAnswers = 5; userCurrentScore = 10 })
        assertEquals(0, locks()[1])
        // The user score ends at 10, not 8 plus 10, after both saves.
        assertEquals(10, dao.getUser().first()!!.score)
    }

    @Test
    fun nextCategoryOpensWhenTheScoreReachesItsStars() = runBlocking {
        assertEquals(20, dao.getCategoryById(2).star)
        // Category 2 needs 20. A score of 19 leaves stage 3 locked and the level unchanged, while
        // 20 opens stage 3 only and moves the level to category 2's name.
        dao.saveStageResult(Stage(2, 1, 0, 1).apply { userCurrentScore = 19 })
        assertEquals(1, locks()[2])
        assertEquals("معلومات عامة", dao.getUser().first()!!.level)
        dao.saveStageResult(Stage(2, 1, 0, 1).apply { userCurrentScore = 20 })
        assertEquals(listOf(0, 1), locks().slice(2..3))
        assertEquals("جغرافيا", dao.getUser().first()!!.level)
        // a stage of the last category reads the row after it and must not fail
        dao.saveStageResult(Stage(6, 3, 0, 1).apply { userCurrentScore = 20 })
    }

    @Test
    fun userFlowEmitsAgainAfterAnUpdateAndNegativeCoinsAreNotStored() = runBlocking {
        // An unlimited channel never suspends the collector, so every emission of the coins flow
        // is kept in order.
        val coins = Channel<Int?>(Channel.UNLIMITED)
        val job = launch(Dispatchers.IO) { dao.getCoins().collect { coins.send(it) } }
        assertEquals(0, withTimeout(5_000) { coins.receive() })
        dao.updateStageCount(7)
        assertEquals(7, withTimeout(5_000) { coins.receive() })
        job.cancel()
        // With the collector cancelled, a negative count leaves the stored score at 7. getCoins
        // and the user score read the same value here.
        dao.updateStageCount(-1)
        assertEquals(7, dao.getUser().first()!!.score)
    }
}
