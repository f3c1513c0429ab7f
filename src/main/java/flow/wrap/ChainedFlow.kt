/*
 * Wraps an upstream flow and picks how it is collected by kind: kinds 0 and 1 route each value
 * through a CollectorWrapper, and any other kind collects with catchImpl and hands an upstream
 * failure to param as a suspend handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.wrap

import app.config.AdFlowConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

class ChainedFlow(
    private val upstream: Flow<*>,
    private val param: Any?,
    private val kind: Int
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        0 -> upstream.collect(
            CollectorWrapper(collector, 1, param as SettingsRepository)
        )
        1 -> upstream.collect(
            CollectorWrapper(collector, 2, param as AdFlowConfig)
        )
        // else: catch
        else -> {
            val cause = upstream.catchImpl(collector)
            // A null cause means upstream completed normally, so nothing more is emitted.
            if (cause != null) {
                (param as suspend (FlowCollector<Any?>, Throwable) -> Unit)(collector, cause)
            } else Unit
        }
    }
}
