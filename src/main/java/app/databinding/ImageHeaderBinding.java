package app.databinding;

import android.view.View;
import android.widget.ImageView;

import binding.BindingMapper;

/**
 * Abstract holder for an icon, a divider and two more views. ratingBar and subtitleText are typed
 * only as View here.
 * In dialog_time_end dividerView is the accept button (id dialog_confirm) and subtitleText the
 * decline one (id dialog_close).
 */
public abstract class ImageHeaderBinding extends BindingMapper {
   public final View dividerView;
   public final ImageView iconView;
   public final View ratingBar;
   public final View subtitleText;

   public ImageHeaderBinding(Object bindingComponent, View root, ImageView iconView, View dividerView, View ratingBar, View subtitleText) {
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.dividerView = dividerView;
      this.ratingBar = ratingBar;
      this.subtitleText = subtitleText;
   }
}
