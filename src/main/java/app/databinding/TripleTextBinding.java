package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingMapper;

/**
 * Abstract holder for three text views and a top divider. The subclass decides which of them get
 * content.
 * In dialog_exit_game dialogConfirm is the confirm button (id dialog_confirm) and dialogCancel the cancel
 * one (id dialog_cancel).
 */
public abstract class TripleTextBinding extends BindingMapper {
   public final TextView dialogConfirm;
   public final TextView messageText;
   public final TextView dialogCancel;
   public final View topDivider;

   public TripleTextBinding(Object bindingComponent, View root, TextView dialogConfirm, TextView messageText, TextView dialogCancel, View topDivider) {
      super(bindingComponent, root, 0);
      this.dialogConfirm = dialogConfirm;
      this.messageText = messageText;
      this.dialogCancel = dialogCancel;
      this.topDivider = topDivider;
   }
}
