/*
 * Routes values from a flow into HomeViewModel by kind: either into the coins LiveData or as a
 * request on the rate channel.
 */
package app.quiz.stage

import kotlinx.coroutines.flow.FlowCollector

/** Kind 0 takes the coins; kind 1 the stored switch, which while on asks Home for the rate-app dialog. */
class StageCollector(private val viewModel: HomeViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Setting LiveData.value must happen on the main thread; any kind other than 0 counts as
        // the switch, and only a literal true sends.
        if (kind == 0) viewModel.coins.value = value as Int? else if (value == true) viewModel.rateRequests.send(Unit)
    }
}
