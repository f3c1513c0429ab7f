package app.quiz.stage

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.syncSwitchState(newState: Boolean) {
    // Only saved while the stored switch is not off
    if (settings.switchState.first() == false) return
    // Any stored value other than false, including null, lets this save run.
    settings.saveSwitchState(newState)
}

/**
 * The coroutine body Java launches: syncSwitchState(newState), finished even when the
 * result screen closes at once (no ad to wait for). The continuation argument is not used.
 */
class ConditionalSyncCollector(private val viewModel: HomeViewModel, private val newState: Boolean, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(NonCancellable) { viewModel.syncSwitchState(newState) }
}
