/*
 * Keeps a context and a dismiss callback; show inflates the rating layout into a new AlertDialog
 * on each call and stores it in alert.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.RatingCardBinding;

import dev.ayoub.quizgame.R;

import kotlin.jvm.functions.Function0;

import ui.result.ShareClickListener;

/**
 * The rate-app dialog. Rating runs dismiss, opens the store page and closes the dialog
 * (ShareClickListener mode 1); "later" only closes it.
 */
public final class RateDialog {
    public final Context context;
    public final Function0 dismiss;
    /**
     * Null until show runs; it is assigned before the listeners are attached, so the rate button's
     * listener, which is given this RateDialog, can reach the dialog it must close.
     */
    public AlertDialog alert;

    public RateDialog(Context context, Function0 dismiss) {
        this.context = context;
        this.dismiss = dismiss;
    }

    public final void show() {
        RatingCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rate_app, null, false);
        alert = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        binding.dialogConfirm.setOnClickListener(new ShareClickListener(dismiss, 1, this));
        // Cancel never calls dismiss, so the caller's callback runs only on the rate button.
        binding.dialogCancel.setOnClickListener(view -> alert.dismiss());
        alert.show();
    }
}
