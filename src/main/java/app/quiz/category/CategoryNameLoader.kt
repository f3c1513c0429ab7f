/*
 * Posts the stages of one category and the category's name to the view model, then collects coins.
 * CategoryNameLoader wraps this as a coroutine body that Java can launch.
 */
package app.quiz.category

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.query.QueryCallable
import category.CategoryCollector
import dev.ayoub.quizgame.data.local.model.Stage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
suspend fun CategoryViewModel.loadCategory(categoryId: Int) {
    val dao = repository.database
    // The single ? placeholder is bound at index 1 on the next line.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM STAGE where categoryID =?", 1)
    query.bindLong(1, categoryId.toLong())
    // Room runs the query outside a transaction. The unchecked cast to List<Stage> is why
    // UNCHECKED_CAST is suppressed.
    items.postValue(CoroutinesRoom.execute(dao.db, false, CancellationSignal(), QueryCallable(dao, query, 3)) as List<Stage>)
    title.postValue(repository.getCategoryById(categoryId).name)
    // Collecting suspends while the coin flow keeps emitting, so this step comes last.
    repository.getCoins().collect(CategoryCollector(this, 3))
}

/** The coroutine body Java launches: loadCategory(categoryId). The continuation argument is not used. */
class CategoryNameLoader(private val viewModel: CategoryViewModel, private val categoryId: Int, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadCategory(categoryId)
}
