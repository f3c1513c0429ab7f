/*
 * Adapts collectUserScore into a suspend function of a CoroutineScope, the shape launch accepts,
 * so GameFragment can start it as a coroutine.
 */
package app.quiz.game

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched by GameFragment: in a stage game the shown score follows the user's coins. */
class QuestionFlowCollector(val viewModel: QuizViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectUserScore()
}
