package app.quiz.stage

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend fun HomeViewModel.collectConditionalSync(firstValue: Boolean) {
    // Only saved while the stored switch is not off
    if (settings.switchState.first() == false) return
    // Any stored value other than false, including null, lets this save run.
    settings.saveSwitchState(firstValue)
}

/** The coroutine body Java launches: collectConditionalSync(firstValue). The continuation argument is not used. */
class ConditionalSyncCollector(private val viewModel: HomeViewModel, private val firstValue: Boolean, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectConditionalSync(firstValue)
}
