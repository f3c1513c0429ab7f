/*
 * Passes the category-click function straight to ItemViewModel and adds nothing of its own.
 */
package adapter;

import kotlin.jvm.functions.Function1;

import viewmodel.ItemViewModel;

/**
 * The category list's click target: a tapped category goes to the screen's handler.
 */
public final class LazyAdapterHolder extends ItemViewModel {
    public LazyAdapterHolder(Function1 onCategoryClick) {
        super(onCategoryClick);
    }
}
