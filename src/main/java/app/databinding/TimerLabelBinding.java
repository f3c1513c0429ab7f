package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import j3.b_2;

public final class TimerLabelBinding extends TripleTextBinding {
   public static final SparseIntArray sViewIds;
   /**
    * Starts at 0, unlike StageHeaderBinding. Only v0 sets bit 2 here.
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

   public TimerLabelBinding(Object bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText, View topDivider) {
      super(bindingComponent, root, firstText, secondText, thirdText, topDivider);
   }

   @Override
   public final void r0() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // The second text gets a fixed string resource. It is written only on the full rebind from
      // v0, never from data, so later calls change nothing until v0 runs again.
      if ((flags & 2L) != 0L) {
         TextView text = this.secondText;
         b_2.J(text, text.getResources().getString(2131886160));
      }
   }

   @Override
   public final boolean u0() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void v0() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }

      this.A0();
   }

   @Override
   public final boolean y0(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
