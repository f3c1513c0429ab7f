/*
 * Looks up one stage by its ID and emits the result into the stage flow. StageByIdLoader wraps
 * this as a coroutine body that Java can launch.
 */
package app.quiz.stage

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.query.QueryCallable
import dev.ayoub.quizgame.data.local.model.Stage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun HomeViewModel.loadStage(id: Int) {
    val dao = repository.database
    val query = RoomSQLiteQuery.acquire("SELECT * FROM STAGE  WHERE ID =?", 1)
    query.bindLong(1, id.toLong())
    // Room reads outside a transaction. The nullable cast lets a null query result pass through to
    // the flow instead of failing.
    stage.emit(CoroutinesRoom.execute(dao.db, false, CancellationSignal(), QueryCallable(dao, query, 4)) as Stage?)
}

/** The coroutine body Java launches: loadStage(id). The continuation argument is not used. */
class StageByIdLoader(private val viewModel: HomeViewModel, private val id: Int, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadStage(id)
}
