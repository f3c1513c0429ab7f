package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import binding.BindingMapper;

/**
 * Abstract holder for a rating bar, title and subtitle texts and a divider. RatingCardBinding
 * writes none of these, so callers must set their content directly.
 */
public abstract class RatingHeaderBinding extends BindingMapper {
   public final AppCompatRatingBar ratingBar;
   public final View rootDivider;
   public final TextView subtitleText;
   public final TextView titleText;

   public RatingHeaderBinding(Object bindingComponent, View root, AppCompatRatingBar ratingBar, TextView titleText, TextView subtitleText, View rootDivider) {
      super(bindingComponent, root, 0);
      this.ratingBar = ratingBar;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.rootDivider = rootDivider;
   }
}
