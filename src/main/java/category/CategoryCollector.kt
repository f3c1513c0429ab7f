/*
 * Receives each flow value and routes it by kind to one consumer; the target's real type is fixed
 * by the kind, so a kind paired with the wrong target fails on the cast. Kind 0 and every kind
 * other than 2 push an Int? into LiveData; kind 2 ignores the value itself.
 */
package category

import androidx.lifecycle.viewModelScope
import app.quiz.stage.HomeViewModel
import dev.ayoub.quizgame.ui.home.HomeFragment
import dialogs.RateDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Kind 0: coins for the categories screen. Kind 2: Home's events, each a request for the rate-app
 * dialog; rating switches the request off. Kind 3: coins for the stage screen's toolbar.
 */
class CategoryCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as CategoryViewModel).count.value = value as Int?
            2 -> {
                val home = target as HomeFragment
                val viewModel: HomeViewModel = home.viewModel
                RateDialog(home.requireContext()) {
                    // Launched in the view model's scope so the save outlives the dialog and the
                    // fragment.
                    viewModel.viewModelScope.launch { viewModel.settings.saveSwitchState(false) }
                }.show()
            }
            else -> (target as app.quiz.category.CategoryViewModel).score.value = value as Int?
        }
    }
}
