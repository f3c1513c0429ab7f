/*
 * Publishes every Category row to the holder, then follows the user record to show or hide the
 * login button. run does not return after the categories load: it stays suspended in collect while
 * the user flow keeps emitting. A Google user hides the button; any other user, or none, shows it
 * and wires a click to the authenticator's onLogin.
 */
package category

import android.os.CancellationSignal
import android.view.View
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.query.QueryCallable
import dev.ayoub.quizgame.data.local.model.Category

class CategoryLoader(private val holder: CategoryHolder) {
    suspend fun run() {
        val dao = holder.repository.quizDao.database
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Category", 0)
        val signal = CancellationSignal()
        holder.categories.value = CoroutinesRoom.execute(dao.db, false, signal, QueryCallable(dao, query, 2)) as List<Category>
        holder.repository.quizDao.getUser().collect { user ->
            if (user?.isGoogleUser == true) {
                if (holder.logBtn.visibility == View.VISIBLE) {
                    holder.logBtn.visibility = View.GONE
                }
                // This ends only the handling of the current emission; collection continues, so a
                // later non-Google user shows the button again.
                return@collect
            }
            holder.logBtn.visibility = View.VISIBLE
            holder.logBtn.setOnClickListener {
                holder.authenticator.onLogin()
            }
        }
    }
}
