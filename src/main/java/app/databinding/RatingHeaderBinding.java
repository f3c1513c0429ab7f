package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import binding.BindingMapper;

/**
 * Abstract holder for a rating bar, confirm and cancel texts and a divider. RatingCardBinding
 * writes none of these, so callers must set their content directly.
 */
public abstract class RatingHeaderBinding extends BindingMapper {
   public final AppCompatRatingBar ratingBar;
   public final View dialogDivider;
   public final TextView dialogCancel;
   public final TextView dialogConfirm;

   public RatingHeaderBinding(Object bindingComponent, View root, AppCompatRatingBar ratingBar, TextView dialogConfirm, TextView dialogCancel, View dialogDivider) {
      super(bindingComponent, root, 0);
      this.ratingBar = ratingBar;
      this.dialogConfirm = dialogConfirm;
      this.dialogCancel = dialogCancel;
      this.dialogDivider = dialogDivider;
   }
}
