package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingMapper;

public abstract class ScoreStatusBinding extends BindingMapper {
   /**
    * Count shown by ScoreLabelBinding in secondText. Null and zero are both treated as no count.
    */
   public Integer count;
   public final View divider;
   public final TextView firstText;
   public final TextView secondText;
   public final View topDivider;

   public ScoreStatusBinding(Object bindingComponent, View root, TextView firstText, TextView secondText, View divider, View topDivider) {
      super(bindingComponent, root, 0);
      this.firstText = firstText;
      this.secondText = secondText;
      this.divider = divider;
      this.topDivider = topDivider;
   }
}
