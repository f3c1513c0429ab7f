/*
 * One listener class serves five buttons, and kind picks the action; the fragment supplies the
 * context, the link pairs and the view model.
 */
package taskscreen

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.quiz.share.TaskViewModel
import dev.ayoub.quizgame.ui.task.TaskFragment
import dialogs.RateDialog
import kotlinx.coroutines.launch

/**
 * The task screen's buttons. 0 shares the app's store link; 1, 2 and 3 open the facebook,
 * instagram and other-app pages (their reward comes on return); 4 shows the rate-app dialog.
 */
class TaskClickListener(private val fragment: TaskFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
                // With no app able to take the share, nothing happens, instead of startActivity
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
            }
            1 -> fragment.openPreferredLink("facebook", fragment.facebookLinks)
            2 -> fragment.openPreferredLink("instagram", fragment.instagramLinks)
            3 -> fragment.openPreferredLink("quranApp", fragment.playStoreLinks)
            else -> {
                // The else branch covers every kind outside 0 to 3. Reading value creates the
                // fragment's view model if needed, and it must be a TaskViewModel.
                val viewModel = fragment.viewModel.value as TaskViewModel
                RateDialog(fragment.requireContext()) {
                    // The save runs in viewModelScope, so it is cancelled if the view model is
                    // cleared before it finishes; this callback writes false to the switch state.
                    viewModel.viewModelScope.launch { viewModel.settings.saveSwitchState(false) }
                }.show()
            }
        }
    }
}
