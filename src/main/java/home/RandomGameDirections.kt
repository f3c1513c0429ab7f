/*
 * NavDirections for Home's jump to the game screen, carrying an optional stage under the key
 * "stage".
 */
package home

import android.os.Bundle
import androidx.navigation.NavDirections
import dev.ayoub.quizgame.R
import dev.ayoub.quizgame.data.local.model.Stage

/** Home's random game: the game screen with no stage, which then draws 10 random questions. */
data class RandomGameDirections(val stage: Stage?) : NavDirections {

    /**
     * Bundle takes null values, so a null stage still adds the "stage" key, mapped to null.
     */
    override fun getArguments(): Bundle = Bundle().apply { putParcelable("stage", stage) }

    override fun getActionId(): Int = R.id.action_homeFragment_to_quizGameFragment

    override fun toString(): String = "ToGame(stage=$stage)"
}
