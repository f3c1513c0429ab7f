/*
 * Groups what a category loader needs: the repository, the sign-in button view and an
 * Authenticator callback, plus a LiveData of categories that starts with no value.
 */
package category

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.quiz.game.QuizRepository
import dev.ayoub.quizgame.data.local.model.Category
import dev.ayoub.quizgame.data.local.model.User

/** What [CategoryLoader] fills and reads: the categories, the user's repository and the sign-in button. */
class CategoryHolder(val repository: QuizRepository, val logBtn: View, val authenticator: Authenticator) {
    val categories = MutableLiveData<List<Category>>()
}

/** Starts a sign-in when the sign-in button is tapped. */
fun interface Authenticator {
    fun onLogin()
}

/** Sign-in is not part of this version (no column holds it): no user is a Google user. */
val User.isGoogleUser: Boolean get() = false
