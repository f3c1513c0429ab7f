/*
 * Abstract base for the category list screen: it holds the included toolbar binding plus the click
 * listener and view model that the concrete subclass reads on rebind.
 */
package app.databinding;

import android.view.View;

import binding.BindingMapper;
import app.quiz.category.CategoryViewModel;
import app.webview.support.ItemClickListener;

public abstract class ListLayoutBinding extends BindingMapper {

    public ItemClickListener clickListener;
    public CategoryViewModel itemsViewModel;
    public final ToolbarBinding toolbar;

    public ListLayoutBinding(Object _bindingComponent, View _root, ToolbarBinding toolbar){
        // The 4 passed up equals the field ids 0 to 3 handled in ListScreenBinding.onFieldChange.
        super(_bindingComponent, _root, 4);
        this.toolbar = toolbar;
    }

    public abstract void setClickListener(ItemClickListener itemClickListener);
}
