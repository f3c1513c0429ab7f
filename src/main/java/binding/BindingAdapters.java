/*
 * Static helpers with no state; each recomputes a view's look wholly from its inputs, so rebinding
 * any number of times gives the same result. The answer-related helpers read UserInput's
 * showAnswer flag, so before the answer is revealed every option renders neutral and unselected.
 */
package binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.OptionTextBinding;
import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.UserInput;
import kotlin.jvm.functions.Function0;
import ui.result.ShareClickListener;

/**
 * The game screen's binding adapters.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Goes through AppCompatResources so vector drawables load on old API levels too.
     */
    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    /**
     * Once the answer is shown, marks an option's container right when its text is the answer
     * and wrong when it is the user's other pick; otherwise the container looks neutral.
     */
    public static void bindAnswerState(View container, UserInput input, TextView optionText) {
        // Starts neutral and is overwritten at most once, so a null input or a hidden answer
        // leaves answer_pending. Example: correct "B", user picked "C": the container of text "B"
        // gets answer_correct, "C" gets answer_wrong, "A" stays pending.
        int background = R.drawable.answer_pending;
        if (input != null && input.isShowAnswer()) {
            String option = optionText.getText().toString();
            // An empty option text is never marked correct, even if the correct answer is also
            // empty.
            if (!option.isEmpty() && option.equals(input.getCorrectAnswer())) {
                background = R.drawable.answer_correct;
            } else if (option.equals(input.getUserAnswer())) {
                background = R.drawable.answer_wrong;
            }
        }
        container.setBackgroundResource(background);
    }

    /**
     * An option that 50/50 emptied is hidden; the user's pick shows selected once the answer is.
     */
    public static void bindOptionState(TextView view, UserInput input, String option) {
        // INVISIBLE, not GONE, so a hidden option keeps its space and the remaining options do not
        // shift.
        view.setVisibility(option == null || option.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        view.setSelected(input != null && input.isShowAnswer() && option != null && option.equals(input.getUserAnswer()));
    }

    /** The timer's views show while time is left and go when it runs out. */
    public static void bindTimer(Group group, int time) {
        // Zero or a negative time hides the group; INVISIBLE keeps its space in the layout.
        group.setVisibility(time > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A help tool's click asks first: dialog_help names the tool, and only its confirm runs the
     * action (ShareClickListener mode 2 dismisses the dialog, then runs it); cancel just closes.
     */
    public static void bindHelpTool(View tool, String label, Function0 action) {
        // With no action bound the tool gets no listener at all, so any listener set on it earlier
        // stays.
        if (action == null) {
            return;
        }
        tool.setOnClickListener(view -> {
            Context context = view.getContext();
            // A new binding and sheet are built on each click; nothing is cached between taps.
            OptionTextBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_help, null, false);
            dialogBinding.text = label;
            // invalidateAll then executePendingBindings applies the label now, before show,
            // because text was assigned as a field rather than through a setter that would
            // schedule a rebind.
            dialogBinding.invalidateAll();
            dialogBinding.executePendingBindings();
            BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.setContentView(dialogBinding.getRoot());
            dialogBinding.dialogConfirm.setOnClickListener(new ShareClickListener(dialog, 2, action));
            dialogBinding.dialogCancel.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        });
    }
}
