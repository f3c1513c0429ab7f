/*
 * Runs the stage and category loaders directly, each invoked with a coroutine scope. It then reads
 * what they leave in HomeViewModel and CategoryViewModel over a seeded in-memory database.
 */
package app.quiz

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.db.query.QuizDao
import app.quiz.category.CategoryNameLoader
import app.quiz.category.CategoryViewModel
import app.quiz.stage.HomeViewModel
import app.quiz.stage.StageByIdLoader
import dev.ayoub.quizgame.data.local.db.MyDataBase
import dev.ayoub.quizgame.data.local.model.Stage
import flow.wrap.SettingsRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The loaders the stage and result screens launch, on a real, seeded Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, MyDataBase::class.java).build()
    private val dao = QuizDao(db.questionDao)

    @After
    fun close() = db.close()

    @Test
    fun stageLoaderEmitsTheStageAndNullForAnUnknownId() = runBlocking {
        // HomeViewModel needs settings, which a DataStore file in the app's files directory
        // provides.
        val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "t.preferences_pb") })
        val home = HomeViewModel(dao, settings)
        StageByIdLoader(home, 2, null).invoke(this)
        assertEquals(Stage(2, 1, 0, 1), home.stage.value)
        // An unknown id replaces the loaded stage with null rather than keeping the old value.
        StageByIdLoader(home, 99, null).invoke(this)
        assertNull(home.stage.value)
    }

    @Test
    fun categoryLoaderGivesTheCategoryNameItsStagesAndTheCoins() {
        val list = CategoryViewModel(dao)
        // The loader runs in viewModelScope on the main looper. The loop idles that looper and
        // polls for up to five real seconds until the score is set, and the job is then cancelled.
        val job = list.viewModelScope.launch { CategoryNameLoader(list, 2, null).invoke(this) }
        val end = System.currentTimeMillis() + 5_000
        while (list.score.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        job.cancel()
        assertEquals("جغرافيا", list.title.value)
        // Category 2 holds stages 3 and 4.
        assertEquals(listOf(3, 4), list.items.value!!.map { it.id })
        assertEquals(0, list.score.value)
    }
}
