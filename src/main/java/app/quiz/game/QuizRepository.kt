/*
 * Loads the ten questions for a quiz round and records how the round ended. loadQuestions resets
 * the answers list to ten zero slots, then returns the stage's questions from fetchStageQuestions,
 * or ten random rows when there is no stage or the stage lookup gives null. fetchStageQuestions
 * also stores the stage, and that stored stage is what calculateResult reports and what saveResult
 * updates. calculateResult tallies the answers list into a GameResult and saves it before
 * returning, so the database write and the leaderboard submission happen inside the same call.
 */
package app.quiz.game

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.query.QueryCallable
import app.db.query.QuizDao
import app.db.query.UpdateScoreCallable
import app.webview.support.ItemClickListener
import com.google.android.gms.games.LeaderboardsClient
import dev.ayoub.quizgame.data.local.model.GameResult
import dev.ayoub.quizgame.data.local.model.Questions
import dev.ayoub.quizgame.data.local.model.Stage
import timber.log.Timber
import util.ScreenUtil

/** The Play Games leaderboard a stage result is submitted to (the original id did not survive). */
const val LEADERBOARD_ID = "leaderboard_score"

class QuizRepository(val quizDao: QuizDao) {
    private lateinit var stage: Stage
    var attempts = 1
    val answers: ArrayList<Int> = arrayListOf()
    suspend fun calculateResult(userScore: Int):GameResult {
        // Only entries equal to 1 count as correct and only entries equal to 2 count as wrong;
        // untouched slots stay 0 and count as neither.
        val correctAnswers = answers.count { it == 1 }
        val wrongAnswers = answers.count { it == 2 }

        // The net value is correct minus wrong, clamped at zero: 7 correct and 3 wrong give 4,
        // while 2 correct and 5 wrong give -3, which becomes 0; currentStage is 0 when no stage
        // has been set yet.
        val result = GameResult(
            correctAnswers,
            wrongAnswers,
            (correctAnswers - wrongAnswers).takeIf { it >= 0 } ?: 0,
            userScore,
            currentStage = if (::stage.isInitialized) stage.id else 0
        )
        saveResult(result)
        return result
    }
    suspend fun loadQuestions(stage: Stage?): List<Questions> {
        answers.clear()
        // (0..9).count() is 10, so the list always restarts as ten zeros, one slot per question.
        repeat((0..9).count()) {
            answers.add(0)
        }
        if (stage != null) {
            val questions = fetchStageQuestions(stage)
            // Only null falls through; an empty list from the stage query is returned as it is.
            if (questions != null) {
            return questions
            }
        }
        val dao = quizDao.database
        // This query serves both a null stage and a null stage result, so these questions come
        // from all stages in random order.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM QUESTIONS ORDER BY RANDOM() LIMIT 10", 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(dao.db, false, CancellationSignal(), QueryCallable(dao, query, 6)) as List<Questions>
    }
    suspend fun fetchStageQuestions(stage: Stage): List<Questions>?{
        // A stage set here stays set for later rounds, even if a later loadQuestions call gets a
        // null stage.
        this.stage = stage
        return quizDao.getMixedQuestions(stage.id).onEach {
            // Shuffling spreads each question's four option texts randomly over slots A to D; the
            // answer field is untouched, so correctness must be judged by text, not by slot.
            val options =
                listOf(it.optionA, it.optionB, it.optionC, it.optionD).shuffled().shuffled()
            it.optionA = options[0]
            it.optionB = options[1]
            it.optionC = options[2]
            it.optionD = options[3]
        }
    }
    suspend fun saveResult(result: GameResult) {
        // Without a stored stage nothing is written or submitted, yet calculateResult still
        // returns the result.
        if (!::stage.isInitialized) return
        stage.apply {
            numberOfCorrectAnswers = result.correctAnswers
            userCurrentScore = result.userScore
        }

        val dao = quizDao.database
        CoroutinesRoom.execute(dao.db, true, UpdateScoreCallable(dao, result.correctAnswers, result.WrongAnswers, 0))
        // The stage is saved after its correct count and score were copied in above, so the stored
        // row holds this round's values.
        quizDao.saveStageResult(stage)
        // submitScore takes a long score; each cast in the chain throws ClassCastException if the
        // object held there is not of that type.
        val score = result.userScore.toLong()
        Timber.d("Submitting score %d", score)
        // MainActivity keeps the leaderboards client there
        ((ScreenUtil.leaderboards as ItemClickListener).target as LeaderboardsClient).submitScore(LEADERBOARD_ID, score)
    }
}
