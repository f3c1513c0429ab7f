package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import dev.ayoub.quizgame.R;

public final class TimerLabelBinding extends TripleTextBinding {
   public static final SparseIntArray sViewIds;
   /**
    * Starts at 0, unlike StageHeaderBinding. Only invalidateAll sets bit 2 here.
    */
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIds = ids;
      ids.put(2131296899, 2);
      sViewIds.put(2131296541, 3);
      sViewIds.put(2131296849, 4);
      sViewIds.put(2131296825, 5);
   }

   public TimerLabelBinding(Object bindingComponent, View root, TextView dialogConfirm, TextView messageText, TextView dialogCancel, View topDivider) {
      super(bindingComponent, root, dialogConfirm, messageText, dialogCancel, topDivider);
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // The second text gets a fixed string resource. It is written only on the full rebind from
      // invalidateAll, never from data, so later calls change nothing until invalidateAll runs again.
      if ((flags & 2L) != 0L) {
         TextView text = this.messageText;
         TextViewBindingAdapter.setText(text, text.getResources().getString(R.string.exit_game_message));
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
