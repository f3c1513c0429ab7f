/*
 * Binds the category list screen: a RecyclerView fed from CategoryViewModel's items and count
 * LiveData, plus an included toolbar. The constructor maps the three views, attaches the toolbar
 * as a contained binding and calls invalidateAll; setters and LiveData change callbacks or bits
 * into dirtyFlags and ask for a rebind, and executeBindings reads those bits to decide what to
 * refresh, finally running the toolbar's own pass.
 */
package app.databinding;

import androidx.recyclerview.widget.ListAdapter;
import binding.BindingMapper;
import adapter.OptionAdapter;
import app.webview.support.ItemClickListener;
import category.CategoryViewModel;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dev.ayoub.quizgame.R;

public final class QuizScreenBinding extends ViewModelBindingBase {
   public static final IncludedLayouts sIncludes;
   public final RecyclerView list;
   /**
    * Starts at -1 so the first pass binds everything. Bits: 1 toolbar, 2 items, 4 count, 8
    * click listener, 32 full rebind.
    */
   public long dirtyFlags = -1L;

   static {
      // Three binding slots; slot 0 includes the toolbar layout into slot 2.
      IncludedLayouts includes = new IncludedLayouts(3);
      sIncludes = includes;
      includes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
   }

   public QuizScreenBinding(View root) {
      // mapBindings returns the three slots: 0 the root ConstraintLayout, 1 the RecyclerView, 2
      // the toolbar binding.
      this(root, BindingMapper.mapBindings(root, 3, sIncludes, null));
   }

   private QuizScreenBinding(View root, Object[] bindings) {
      super(null, root, (ToolbarBinding) bindings[2]);
      BindingMapper included = this.toolbar;
      if (included != null) {
         this.setContainedBinding(included);
      }

      ((ConstraintLayout) bindings[0]).setTag(null);
      this.list = (RecyclerView) bindings[1];
      this.list.setTag(null);
      this.setRootTag(root);
      // Runs last so every field is set before the first rebind is requested.
      this.invalidateAll();
   }

   public final boolean onItemsChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   public final boolean onToolbarChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ItemClickListener click = this.clickListener;
      CategoryViewModel categoryViewModel = this.viewModel;
      ListAdapter adapter = null;
      // Mask 62 covers bits 2, 4, 8, 16 and 32, so a new click listener (bit 8) rebuilds the
      // adapter, while mask 52 below leaves the score alone in that case.
      long listFlags = flags & 62L;
      List items;
      Integer count;
      if (listFlags != 0L) {
         LiveData itemsData;
         LiveData countData;
         if (categoryViewModel != null) {
            itemsData = categoryViewModel.items;
            countData = categoryViewModel.count;
         } else {
            countData = null;
            itemsData = null;
         }

         // Local fields 1 and 2 are the items and count holders, the same ids onFieldChange dispatches on.
         // Null is passed when there is no view model.
         this.updateLiveDataRegistration(1, itemsData);
         this.updateLiveDataRegistration(2, countData);
         items = itemsData != null ? (List) itemsData.getValue() : null;
         if (countData != null) {
            count = (Integer) countData.getValue();
         } else {
            count = null;
         }
      } else {
         count = null;
         items = null;
      }

      // The toolbar title comes from a string resource and is only set on a full rebind.
      if ((32L & flags) != 0L) {
         this.toolbar.setTitle(this.getRoot().getResources().getString(R.string.categories_title));
      }

      if ((flags & 52L) != 0L) {
         this.toolbar.setScore(count);
      }

      if (listFlags != 0L) {
         RecyclerView view = this.list;
         Intrinsics.checkNotNullParameter(view, "<this>");
         // checkNotNullParameter throws when click is null, so setClickListener must be called
         // before the first pass that touches the list.
         Intrinsics.checkNotNullParameter(click, "click");
         // The adapter is only created once the count is known.
         if (count != null) {
            int countValue = count.intValue();
            adapter = new OptionAdapter(countValue, click);
            adapter.submitList(items);
         }

         // With a null count the adapter stays null, so setAdapter(null) empties the list; with
         // count 5 a new OptionAdapter(5, click) gets the current items.
         view.setAdapter(adapter);
      }

      // The included toolbar runs its own pass after its title and score setters marked it dirty.
      executeBindingsOn(this.toolbar);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included toolbar also counts, so a dirty toolbar keeps this binding
      // pending.
      if (this.toolbar.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 32L;
      }

      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Local field 0 is the toolbar, 1 the items LiveData and 2 the count LiveData; only fieldId
      // 0 marks a bit, any other id returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            }

            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 4L;
               }

               return true;
            }

            return false;
         } else {
            return this.onItemsChanged(fieldId);
         }
      } else {
         return this.onToolbarChanged(fieldId);
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Passing the owner on keeps the included binding on the same lifecycle owner as this one.
      this.toolbar.setLifecycleOwner(owner);
   }

   @Override
   public final void setClickListener(ItemClickListener clickListener) {
      this.clickListener = clickListener;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(1);
      this.requestRebind();
   }
}
