/*
 * Adapts handleTimeOver into a suspend function of a CoroutineScope, the shape launch accepts, so
 * declining the offer can start it as a coroutine.
 */
package app.quiz.game

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched when the time-end offer is declined: the question ends as timed out. */
class RewardDeclinedTask(val viewModel: QuizViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.handleTimeOver()
}
