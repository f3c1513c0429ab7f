package app.quiz.stage

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.collectConditionalSync(firstValue: Boolean) {
    // Only saved while the stored switch is not off
    if (settings.switchState.first() == false) return
    // Any stored value other than false, including null, lets this save run.
    settings.saveSwitchState(firstValue)
}

/**
 * The coroutine body Java launches: collectConditionalSync(firstValue), finished even when the
 * result screen closes at once (no ad to wait for). The continuation argument is not used.
 */
class ConditionalSyncCollector(private val viewModel: HomeViewModel, private val firstValue: Boolean, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(NonCancellable) { viewModel.collectConditionalSync(firstValue) }
}
