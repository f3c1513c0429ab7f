package app.quiz.stage

import android.os.CancellationSignal
import app.db.query.QueryCallable

suspend fun HomeViewModel.loadStage(id: Int) {
    val dao = repository.dao
    val query = C0.w_2.d(1, "SELECT * FROM STAGE  WHERE ID =?")
    // SQLite placeholders count from one, so index 1 is the stage id.
    query.bindLong(1, id.toLong())
    stage.emit(C0.h_2.b(dao.database, CancellationSignal(), QueryCallable(dao, query, 4)))
}
