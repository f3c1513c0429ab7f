/*
 * Builds a flow from source whose collection depends on kind: 0 maps a source flow through a
 * CollectorWrapper, 1 emits a sequence's elements in order, 2 emits source itself once, and any
 * other kind runs source as a suspend block on a SafeCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.wrap

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * With both defaults, collecting emits SharingCommand.START once and then completes.
 */
class FlowBuilder(
    val source: Any = SharingCommand.START,
    private val kind: Int = 2
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        // 0: map through CollectorWrapper
        0 -> (source as Flow<Any?>).collect(CollectorWrapper(collector, 0))

        // 1: for loop over a sequence
        1 -> {
            for (value in source as Sequence<Any?>) collector.emit(value)
        }

        // 2: emit once
        2 -> collector.emit(source)

        // else: flow builder
        else -> {
            val context = currentCoroutineContext()
            val scope = SafeCollector(collector, context)
            try {
                (source as suspend (SafeCollector<Any?>) -> Unit)(scope)
            } finally {
                // Placed in finally so the SafeCollector is released even when the block throws or
                // is cancelled.
                scope.releaseIntercepted()
            }
        }
    }
}
