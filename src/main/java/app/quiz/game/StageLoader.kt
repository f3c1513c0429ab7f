/*
 * Holds the stage given at construction and passes it to startGame once the launched coroutine
 * runs; a null stage is passed on as it is.
 */
package app.quiz.game

import dev.ayoub.quizgame.data.local.model.Stage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched by GameFragment: starts the game with the stage (null: 10 random questions). */
class StageLoader(val viewModel: QuizViewModel, val stage: Stage?, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.startGame(stage)
}
