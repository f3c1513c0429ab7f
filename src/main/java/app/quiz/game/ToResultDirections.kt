/*
 * Navigation action from the quiz game screen to the result screen that carries a GameResult under
 * the key "result". getArguments stores it as a Parcelable if GameResult implements Parcelable,
 * otherwise as a Serializable, and otherwise throws UnsupportedOperationException. The test is
 * made on the class, so every call takes the same branch.
 */
package app.quiz.game

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dev.ayoub.quizgame.R
import dev.ayoub.quizgame.data.local.model.GameResult
import java.io.Serializable

data class ToResultDirections(val result: GameResult) : NavDirections {

    override fun getArguments(): Bundle = Bundle().let { bundle ->
        if (Parcelable::class.java.isAssignableFrom(GameResult::class.java))
            bundle.putParcelable("result", this.result as Parcelable) else
            if (Serializable::class.java.isAssignableFrom(GameResult::class.java))
                bundle.putSerializable("result", this.result as Serializable) else
                throw UnsupportedOperationException(
                    GameResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
        bundle
    }

    override fun getActionId(): Int = R.id.action_quizGameFragment_to_resultFragment

    override fun toString(): String = "ToResult(result=$result)"
}
