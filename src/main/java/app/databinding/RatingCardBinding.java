/*
 * Holds the rating dialog views from RatingHeaderBinding and implements the binding hooks with
 * nothing to bind; dirtyFlags is its only state, set to 1 by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

public final class RatingCardBinding extends RatingHeaderBinding {
   /**
    * Static table pairing six view resource ids with binding slot indexes 1 to 6.
    */
   public static final SparseIntArray sViewIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIds = ids;
      ids.put(2131296899, 1);
      sViewIds.put(2131296541, 2);
      sViewIds.put(2131296827, 3);
      sViewIds.put(2131296339, 4);
      sViewIds.put(2131296825, 5);
      sViewIds.put(2131296849, 6);
   }

   public RatingCardBinding(Object bindingComponent, View root, AppCompatRatingBar ratingBar, TextView dialogConfirm, TextView dialogCancel, View dialogDivider) {
      super(bindingComponent, root, ratingBar, dialogConfirm, dialogCancel, dialogDivider);
   }

   @Override
   public final void executeBindings() {
      // There are no bound variables. executeBindings only clears the dirty bits, so after one pass hasPendingBindings reports
      // false.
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
         // Setting 1 makes hasPendingBindings return true until the next pass clears it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Without observed fields no change can mark this binding dirty, so false is returned for
      // every call.
      return false;
   }
}
