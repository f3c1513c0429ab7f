/*
 * Turns a dialog button click into a Boolean for a Kotlin callback.
 */
package dialogs;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A dialog button: closes the dialog, then hands the choice on. Modes 0 and 2 are confirm (true),
 * 1 and 3 cancel (false).
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Function1 onChoice;
    public final AlertDialog dialog;
    public final int mode;

    public DialogButtonListener(Function1 onChoice, AlertDialog dialog, int mode) {
        this.onChoice = onChoice;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is always dismissed before onChoice runs.
        this.dialog.dismiss();
        // Example: mode 2 passes Boolean.TRUE and mode 3 passes Boolean.FALSE; any value outside 0
        // and 2, negatives included, also gives FALSE.
        this.onChoice.invoke(this.mode == 0 || this.mode == 2 ? Boolean.TRUE : Boolean.FALSE);
    }
}
