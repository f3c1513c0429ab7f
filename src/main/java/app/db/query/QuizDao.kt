package app.db.query

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.common.ParamCallable
import dev.ayoub.quizgame.data.local.model.Category
import dev.ayoub.quizgame.data.local.model.Questions
import dev.ayoub.quizgame.data.local.model.Stage
import dev.ayoub.quizgame.data.local.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Data Access Object for quiz operations
 */
class QuizDao(val database: UpdateDao) {
    /**
     * Returns a balanced mix of questions from different parts of the ordered list:
     * - First 3 from easy
     * - Next 4 from medium
     * - Last 3 from hard
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getMixedQuestions(level: Int): List<Questions> {
        // Questions come back in ID order, which is what splits them into easy, medium and hard
        // bands below.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM QUESTIONS where level =? ORDER BY ID", 1)
        query.bindLong(1, level.toLong())
        val questions = CoroutinesRoom.execute(
            database.db,
            false,
            CancellationSignal(),
            QueryCallable(database, query, 5)
        ) as List<Questions>
        val easyQuestions = questions.take(10).toMutableList()
        easyQuestions.shuffle()
        val hardQuestions = questions.takeLast(10).toMutableList()
        hardQuestions.shuffle()
        // Medium is whatever lies between the first ten and last ten. With 30 questions, IDs 1–10
        // are easy, 21–30 hard, 11–20 medium. Below 21 questions medium is empty, and easy and
        // hard overlap.
        val mediumQuestions = (questions - easyQuestions.toSet() - hardQuestions.toSet()).toMutableList()
        mediumQuestions.shuffle()
        // Shuffling first makes each take a random pick. A short band yields fewer, so the list
        // can hold under ten.
        val balancedList = easyQuestions.take(3) + mediumQuestions.take(4) + hardQuestions.take(3)
        return balancedList.toMutableList()
    }
    suspend fun getCategoryById(categoryId: Int): Category {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Category WHERE ID =?", 1)
        query.bindLong(1, categoryId.toLong())
        return CoroutinesRoom.execute(database.db, false, CancellationSignal(), QueryCallable(database, query, 1)) as Category
    }
    @Suppress("UNCHECKED_CAST")
    fun getUser() = CoroutinesRoom.createFlow(
        database.db,
        false,
        arrayOf("USER"),
        QueryCallable(database, RoomSQLiteQuery.acquire("SELECT * FROM USER where userId = 1", 0), 0)
    ) as Flow<User?>

    /** The coins are the user's score. */
    fun getCoins() = getUser().map { it?.score }

    /** Writes the running score of a stage game as the coins; a negative one is not stored. */
    suspend fun updateStageCount(score: Int) {
        CoroutinesRoom.execute(database.db, true, UpdateCallable(database, score, 0))
    }
    suspend fun updateCategoryProgress(categoryId: Int,score: Int){
        // The threshold is read from the category that follows the given one
        val category = getCategoryById(categoryId + 1)
        // A score equal to the star value is enough to pass.
        if (score >= category.star){
            CoroutinesRoom.execute(database.db, true, UpdateCallable(database, category.id, 1))
            CoroutinesRoom.execute(database.db, true, ParamCallable(database, 5, category.name))
        }
}
    suspend fun updateLevelProgress(stageId: Int, correctAnswers: Int){
        // The given level is written whatever the score.
        CoroutinesRoom.execute(database.db, true, LevelUpdateCallable(database, correctAnswers, stageId, 1))
        // Five or more correct answers also update the next level
        if (correctAnswers >= 5){
            CoroutinesRoom.execute(database.db, true, LevelUpdateCallable(database, stageId + 1))
        }
    }
    suspend fun saveStageResult(stage: Stage){
        // Three separate transactions. A failure in a later one leaves earlier writes committed.
        updateLevelProgress(stage.id,stage.numberOfCorrectAnswers)
        updateCategoryProgress(stage.categoryID,stage.userCurrentScore)
        CoroutinesRoom.execute(database.db, true, UpdateCallable(database, stage.userCurrentScore, 0))
    }
}
