/*
 * Holds the stage screen's state as three LiveData fields that nothing in this class sets, so each
 * has no value until it is set from outside.
 */
package app.quiz.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.db.query.QuizDao
import dev.ayoub.quizgame.data.local.model.Stage

/** The stage screen: the category's name, its stages and the coins in the toolbar. */
class CategoryViewModel(@JvmField val repository: QuizDao) : ViewModel() {
    @JvmField val title = MutableLiveData<String>()
    @JvmField val items = MutableLiveData<List<Stage>>()
    /**
     * Nullable, so the coins can be published as absent.
     */
    @JvmField val score = MutableLiveData<Int?>()
}
