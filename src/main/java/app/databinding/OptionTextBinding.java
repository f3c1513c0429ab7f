package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingMapper;

public abstract class OptionTextBinding extends BindingMapper {
   /**
    * Text that QuestionTextBinding shows in firstText. This is a plain field, so assigning it
    * marks nothing dirty and a rebind must be requested separately.
    */
   public String text;
   public final TextView firstText;
   public final View rootDivider;
   public final TextView secondText;
   public final TextView thirdText;

   public OptionTextBinding(Object bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText, View rootDivider) {
      super(bindingComponent, root, 0);
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.rootDivider = rootDivider;
   }
}
