/*
 * Starts two coroutines in viewModelScope at construction: a one-shot Room query of all categories
 * into items, and a coin flow collected into count through CategoryCollector kind 0 until the view
 * model is cleared.
 */
package category

import android.os.CancellationSignal
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.query.QueryCallable
import app.db.query.QuizDao
import dev.ayoub.quizgame.data.local.model.Category
import kotlinx.coroutines.launch

/** The categories screen: every category, and the coins that decide which are locked. */
class CategoryViewModel(@JvmField val repository: QuizDao) : ViewModel() {
    @JvmField val items = MutableLiveData<List<Category>>()
    @JvmField val count = MutableLiveData<Int?>()

    init {
        viewModelScope.launch {
            val dao = repository.database
            // Zero bind arguments; the statement comes from Room's pool.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM Category", 0)
            @Suppress("UNCHECKED_CAST")
            items.value = CoroutinesRoom.execute(dao.db, false, CancellationSignal(), QueryCallable(dao, query, 2)) as List<Category>
        }
        viewModelScope.launch { repository.getCoins().collect(CategoryCollector(this@CategoryViewModel, 0)) }
    }
}
