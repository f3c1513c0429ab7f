package app.databinding;

import android.view.View;
import android.widget.ImageView;

import binding.BindingMapper;

/**
 * Abstract holder for an icon, a divider and two more views. dialogDivider and dialogClose are typed
 * only as View here.
 * In dialog_time_end dialogConfirm is the accept button (id dialog_confirm) and dialogClose the
 * decline one (id dialog_close).
 */
public abstract class ImageHeaderBinding extends BindingMapper {
   public final View dialogConfirm;
   public final ImageView rewardClose;
   public final View dialogDivider;
   public final View dialogClose;

   public ImageHeaderBinding(Object bindingComponent, View root, ImageView rewardClose, View dialogConfirm, View dialogDivider, View dialogClose) {
      super(bindingComponent, root, 0);
      this.rewardClose = rewardClose;
      this.dialogConfirm = dialogConfirm;
      this.dialogDivider = dialogDivider;
      this.dialogClose = dialogClose;
   }
}
