/*
 * Holds the image dialog views from ImageHeaderBinding and implements the binding-pass hooks with
 * no bound data: the only state is dirtyFlags, which invalidateAll sets to 1 and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class ImageCardBinding extends ImageHeaderBinding {
   /**
    * Static table pairing each view resource id with a binding slot index, numbered 1 to 9 in
    * insertion order.
    */
   public static final SparseIntArray sViewIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIds = ids;
      ids.put(2131296899, 1);
      sViewIds.put(2131296541, 2);
      sViewIds.put(2131296827, 3);
      sViewIds.put(2131296825, 4);
      sViewIds.put(2131296900, 5);
      sViewIds.put(2131296533, 6);
      sViewIds.put(2131296834, 7);
      sViewIds.put(2131296836, 8);
      sViewIds.put(2131296400, 9);
   }

   public ImageCardBinding(Object bindingComponent, View root, ImageView rewardClose, View dialogConfirm, View dialogDivider, View dialogClose) {
      super(bindingComponent, root, rewardClose, dialogConfirm, dialogDivider, dialogClose);
   }

   @Override
   public final void executeBindings() {
      // Nothing is bound. This only clears the dirty bits, so hasPendingBindings turns false after a single pass.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Any nonzero value makes hasPendingBindings return true until the next executeBindings
         // pass clears it; requestRebind then asks for that pass.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // No observable fields are tracked, so a change notification never marks this binding dirty.
      return false;
   }
}
