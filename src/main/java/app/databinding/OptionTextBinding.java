package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingMapper;

public abstract class OptionTextBinding extends BindingMapper {
   /**
    * Text that QuestionTextBinding shows in messageText. This is a plain field, so assigning it
    * marks nothing dirty and a rebind must be requested separately.
    */
   public String text;
   public final TextView messageText;
   public final View dialogDivider;
   public final TextView dialogConfirm;
   public final TextView dialogCancel;

   public OptionTextBinding(Object bindingComponent, View root, TextView messageText, TextView dialogConfirm, TextView dialogCancel, View dialogDivider) {
      super(bindingComponent, root, 0);
      this.messageText = messageText;
      this.dialogConfirm = dialogConfirm;
      this.dialogCancel = dialogCancel;
      this.dialogDivider = dialogDivider;
   }
}
