/*
 * Shows the count from ScoreStatusBinding as a message in messageText. invalidateAll sets dirty
 * bit 2 and asks for a rebind; executeBindings then picks the level_locked string when count is
 * null or 0, and otherwise formats level_locked_count with the count.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import dev.ayoub.quizgame.R;

public final class ScoreLabelBinding extends ScoreStatusBinding {
   public static final SparseIntArray sViewIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIds = ids;
      ids.put(2131296899, 2);
      sViewIds.put(2131296541, 3);
      sViewIds.put(2131296827, 4);
      sViewIds.put(2131296900, 5);
      sViewIds.put(2131296825, 6);
   }

   public ScoreLabelBinding(Object bindingComponent, View root, TextView dialogConfirm, TextView messageText, View divider, View dialogClose) {
      super(bindingComponent, root, dialogConfirm, messageText, divider, dialogClose);
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Integer value = this.count;
      // Mask 3 covers bit 1 and the full-rebind bit 2; only invalidateAll sets a bit here, so a
      // new count shows only after invalidateAll.
      long countFlags = flags & 3L;
      boolean hasCount;
      if (countFlags != 0L) {
         if ((value == null ? 0 : value.intValue()) != 0) {
            hasCount = true;
         } else {
            hasCount = false;
         }

         if (countFlags != 0L) {
            if (hasCount) {
               // Bits 8 and 4 record which message applies; bit 8 then decides below whether the
               // formatted string is built at all.
               flags |= 8L;
            } else {
               flags |= 4L;
            }
         }
      } else {
         hasCount = false;
      }

      String label = null;
      // With count 3 this is getString(level_locked_count, 3); the formatted string is only built
      // when a nonzero count set bit 8.
      String countLabel = (flags & 8L) != 0L ? this.messageText.getResources().getString(R.string.level_locked_count, value) : null;
      long textFlags = flags & 3L;
      if (textFlags != 0L) {
         label = !hasCount ? this.messageText.getResources().getString(R.string.level_locked) : countLabel;
      }

      if (textFlags != 0L) {
         TextViewBindingAdapter.setText(this.messageText, label);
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
