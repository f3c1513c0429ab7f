/*
 * Binds the text field of OptionTextBinding into messageText. invalidateAll sets dirty bit 2 and
 * asks for a rebind; the next executeBindings snapshots and clears dirtyFlags under the lock, then
 * writes the current text, so the text assigned before that pass is what appears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class QuestionTextBinding extends OptionTextBinding {
   /**
    * Maps four view resource ids to binding slot indexes 2 to 5.
    */
   public static final SparseIntArray sViewIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIds = ids;
      ids.put(2131296899, 2);
      sViewIds.put(2131296827, 3);
      sViewIds.put(2131296825, 4);
      sViewIds.put(2131296849, 5);
   }

   public QuestionTextBinding(Object bindingComponent, View root, TextView messageText, TextView dialogConfirm, TextView dialogCancel, View dialogDivider) {
      super(bindingComponent, root, messageText, dialogConfirm, dialogCancel, dialogDivider);
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         // Reading and clearing under one lock means a bit set during the pass is kept for the
         // following pass rather than lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String value = this.text;
      // Mask 3 covers bit 1 and the full-rebind bit 2. No code in this class sets bit 1, so the
      // text is only written after invalidateAll. A null value is passed to TextViewBindingAdapter.setText unchanged.
      if ((flags & 3L) != 0L) {
         TextViewBindingAdapter.setText(this.messageText, value);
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
         // Assigning rather than or-ing replaces any other bits; 2 alone still passes mask 3 in
         // executeBindings.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
