/*
 * Adapts handleCorrectAnswer into a suspend function of a CoroutineScope, the shape launch
 * accepts, so the reward can start it as a coroutine.
 */
package app.quiz.game

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched by the skip tool's reward: the question counts as answered right. */
class CorrectAnswerHandler(val viewModel: QuizViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.handleCorrectAnswer()
}
