package app.quiz.share

import flow.FlowState
import kotlinx.coroutines.flow.FlowCollector

suspend fun TaskViewModel.collectFollowState() {
    // Suspends while the follow state is collected; values go to ProviderCollector.
    settings.followState.collect(ProviderCollector(this, 1))
}

/** Kind 0 takes the coins into the toolbar score, kind 1 the follow state into the buttons. */
class ProviderCollector(private val viewModel: TaskViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) viewModel.score.value = value as Int? else viewModel.flowState.value = value as FlowState
    }
}
