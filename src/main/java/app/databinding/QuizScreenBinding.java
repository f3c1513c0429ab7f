package app.databinding;

import A3.a_2;
import B0.I_2;
import Y.g_2;
import adapter.OptionAdapter;
import app.webview.support.ItemClickListener;
import category.PageState;
import j0.U_2;
import n5.h_2;

import androidx.lifecycle.P_2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class QuizScreenBinding extends ViewModelBindingBase {
   public static final a_2 sIncludes;
   public final RecyclerView list;
   /**
    * Starts at -1 so the first pass binds everything. Bits: 1 toolbar, 2 items, 4 count, 8
    * question listener, 32 full rebind.
    */
   public long dirtyFlags = -1L;

   static {
      a_2 includes = new a_2(3);
      sIncludes = includes;
      // The "toolbar" include goes into binding slot 2 together with its layout id. The
      // constructor casts slot 2 to ToolbarBinding.
      includes.N(new String[]{"toolbar"}, new int[]{2}, new int[]{2131492992});
   }

   public QuizScreenBinding(View root) {
      this(root, g_2.x0(root, 3, sIncludes, null));
   }

   private QuizScreenBinding(View root, Object[] bindings) {
      super((Object) null, root, (ToolbarBinding) bindings[2]);
      g_2 included = this.innerBinding;
      // Skipped when slot 2 holds no binding.
      if (included != null) {
         included.o = this;
      }

      ((ConstraintLayout) bindings[0]).setTag((Object) null);
      this.list = (RecyclerView) bindings[1];
      this.list.setTag((Object) null);
      this.C0(root);
      this.v0();
   }

   public final boolean onOptionsChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   public final boolean onQuestionChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   @Override
   public final void r0() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ItemClickListener click = this.question;
      PageState state = this.pageState;
      I_2 adapter = null;
      // Mask 62 is every bit except 1, the toolbar bit. Any of these rebuilds the list adapter.
      long stateFlags = flags & 62L;
      List items;
      Integer count;
      if (stateFlags != 0L) {
         P_2 itemsData;
         P_2 countData;
         if (state != null) {
            itemsData = state.items;
            countData = state.count;
         } else {
            countData = null;
            itemsData = null;
         }

         // Local fields 1 and 2 are the items and count holders, the same ids y0 dispatches on.
         // Null is passed when there is no page state.
         this.D0(1, itemsData);
         this.D0(2, countData);
         items = itemsData != null ? (List) itemsData.d() : null;
         if (countData != null) {
            count = (Integer) countData.d();
         } else {
            count = null;
         }
      } else {
         count = null;
         items = null;
      }

      if ((32L & flags) != 0L) {
         // The title is set only on the full rebind (bit 32), from a fixed string resource.
         this.innerBinding.setTitle(this.j.getResources().getString(2131886367));
      }

      // Mask 52 is 4 + 16 + 32. A null count hides the header's score label.
      if ((flags & 52L) != 0L) {
         this.innerBinding.setScore(count);
      }

      if (stateFlags != 0L) {
         RecyclerView view = this.list;
         h_2.e(view, "<this>");
         h_2.e(click, "click");
         // The adapter is only created once the count is known.
         if (count != null) {
            int countValue = count.intValue();
            adapter = new OptionAdapter(countValue, click);
            adapter.e(items);
         }

         // With no count the adapter stays null, so setAdapter(null) clears the list.
         view.setAdapter(adapter);
      }

      // Called last, after setTitle and setScore have run in this pass.
      this.innerBinding.s0();
   }

   @Override
   public final boolean u0() {
      synchronized (this) {
         // Dirty if either this binding or the included toolbar has pending bits.
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.innerBinding.u0()) {
         return true;
      }

      return false;
   }

   @Override
   public final void v0() {
      synchronized (this) {
         this.dirtyFlags = 32L;
      }

      // A full rebind of this screen also requests one for the included toolbar.
      this.innerBinding.v0();
      this.A0();
   }

   @Override
   public final boolean y0(int localFieldId, int fieldId, Object object) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            }

            P_2 countData = (P_2) object;
            if (fieldId == 0) {
               synchronized (this) {
                  // Changes to the count holder set bit 4 only for field id 0. Other ids are
                  // ignored.
                  this.dirtyFlags |= 4L;
               }

               return true;
            }

            return false;
         } else {
            P_2 itemsData = (P_2) object;
            return this.onOptionsChanged(fieldId);
         }
      } else {
         ToolbarBinding toolbarBinding = (ToolbarBinding) object;
         return this.onQuestionChanged(fieldId);
      }
   }

   @Override
   public final void B0(U_2 owner) {
      super.B0(owner);
      // The lifecycle owner is also handed to the included binding.
      this.innerBinding.B0(owner);
   }

   @Override
   public final void setQuestion(ItemClickListener question) {
      this.question = question;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }

      this.X(1);
      this.A0();
   }
}
