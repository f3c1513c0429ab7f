/*
 * Feeds the ad readiness flow into an AdFlowDispatcher for the given fragment and action.
 */
package app.ads.flow

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class AdFlowCollectorLambda(
    private val fragment: Fragment,
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        // flowOn shifts only the wait loop to IO; the dispatcher collects in the caller's context.
        AdDelayLambda()
            .invoke()
            .flowOn(Dispatchers.IO)
            .collect(AdFlowDispatcher(fragment, action))
    }
}
