package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingMapper;

/**
 * Abstract holder for three text views and a top divider. The subclass decides which of them get
 * content.
 * In dialog_exit_game firstText is the confirm button (id dialog_confirm) and thirdText the cancel
 * one (id dialog_cancel).
 */
public abstract class TripleTextBinding extends BindingMapper {
   public final TextView firstText;
   public final TextView secondText;
   public final TextView thirdText;
   public final View topDivider;

   public TripleTextBinding(Object bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText, View topDivider) {
      super(bindingComponent, root, 0);
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.topDivider = topDivider;
   }
}
