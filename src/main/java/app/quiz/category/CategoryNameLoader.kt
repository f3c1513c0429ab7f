package app.quiz.category

import android.os.CancellationSignal
import app.db.query.QueryCallable
import category.CategoryCollector

suspend fun CategoryViewModel.loadCategory(categoryId: Int) {
    val dao = provider.repository.dao
    // The category id fills the query's only placeholder.
    val query = C0.w_2.d(1, "SELECT * FROM STAGE where categoryID =?")
    query.bindLong(1, categoryId.toLong())
    stages.h(C0.h_2.b(dao.database, CancellationSignal(), QueryCallable(dao, query, 3)))
    categoryName.h(provider.repository.getCategory(categoryId).name)
    // Collecting suspends here, so this must stay last or earlier assignments would wait.
    provider.repository.getCoins().collect(CategoryCollector(this, 3))
}
