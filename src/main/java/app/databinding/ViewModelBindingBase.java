/*
 * Base for bindings that show a CategoryViewModel with an included ToolbarBinding and an item
 * click listener.
 */
package app.databinding;

import android.view.View;

import binding.BindingMapper;
import app.webview.support.ItemClickListener;
import category.CategoryViewModel;

public abstract class ViewModelBindingBase extends BindingMapper {
   public final ToolbarBinding toolbar;
   public CategoryViewModel viewModel;
   public ItemClickListener clickListener;

   public ViewModelBindingBase(Object bindingComponent, View root, ToolbarBinding toolbar) {
      // Passes 3 to the base. QuizScreenBinding's onFieldChange handles local field ids 0 to 2.
      super(bindingComponent, root, 3);
      this.toolbar = toolbar;
   }

   /**
    * QuizScreenBinding's version stores the listener, marks dirty bit 8 and requests a rebind,
    * which rebuilds the list adapter.
    */
   public abstract void setClickListener(ItemClickListener clickListener);
}
