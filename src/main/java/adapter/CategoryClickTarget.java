package adapter;

import kotlin.jvm.functions.Function1;

import viewmodel.ItemViewModel;

/**
 * The category list's click target: a tapped category goes to the screen's handler.
 */
public final class CategoryClickTarget extends ItemViewModel {
    public CategoryClickTarget(Function1 onCategoryClick) {
        super(onCategoryClick);
    }
}
