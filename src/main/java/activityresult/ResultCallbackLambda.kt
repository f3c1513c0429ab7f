/*
 * Handles an activity's return: whatever the result holds, it calls share on the fragment's
 * TaskViewModel with a fixed amount and the fragment's pending title.
 */
package activityresult

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.quiz.share.TaskViewModel
import app.quiz.share.share
import dev.ayoub.quizgame.ui.task.TaskFragment
import kotlinx.coroutines.launch

/** Back from a task's page (kind 5, the only one): the task's reward is added and the page marked followed. */
class ResultCallbackLambda(private val fragment: TaskFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val viewModel = fragment.viewModel.value as TaskViewModel
        // Runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModel.viewModelScope.launch { viewModel.share(TASK_REWARD, fragment.pendingTitle) }
    }
}

private const val TASK_REWARD = 10
