package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingMapper;

public abstract class ScoreStatusBinding extends BindingMapper {
   /**
    * Count shown by ScoreLabelBinding in messageText. Null and zero are both treated as no count.
    */
   public Integer count;
   public final View divider;
   public final TextView dialogConfirm;
   public final TextView messageText;
   public final View dialogClose;

   public ScoreStatusBinding(Object bindingComponent, View root, TextView dialogConfirm, TextView messageText, View divider, View dialogClose) {
      super(bindingComponent, root, 0);
      this.dialogConfirm = dialogConfirm;
      this.messageText = messageText;
      this.divider = divider;
      this.dialogClose = dialogClose;
   }
}
