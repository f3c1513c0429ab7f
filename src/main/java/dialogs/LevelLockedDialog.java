/*
 * Builds and shows the locked-content dialog in one static call, binding the star count into the
 * layout and returning the dialog already shown.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.ScoreLabelBinding;

import dev.ayoub.quizgame.R;

/**
 * Shown for a locked category (with the stars it needs) or a locked stage (no count); either
 * button closes it.
 */
public final class LevelLockedDialog {
    private LevelLockedDialog() {
    }

    public static AlertDialog show(Context context, Integer stars) {
        ScoreLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_level_locked, null, false);
        // The count is set straight on the binding field, so invalidateAll is what makes the
        // layout read it again; a null count is the locked-stage case.
        binding.count = stars;
        binding.invalidateAll();
        AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        // Neither button reports anything back to the caller.
        binding.dialogConfirm.setOnClickListener(view -> dialog.dismiss());
        binding.dialogClose.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
