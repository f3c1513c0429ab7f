/*
 * Base class whose itemClick field lets a row's layout report the clicked item.
 */
package viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * A list's click target: a row's binding hands the clicked item to itemClick, which passes it to
 * the screen's handler.
 */
public class ItemViewModel {
    public final Click itemClick;

    public ItemViewModel(Function1 onItemClick) {
        this.itemClick = new Click(onItemClick);
    }

    public static final class Click {
        public final Function1 handler;

        Click(Function1 handler) {
            this.handler = handler;
        }

        /**
         * Stores nothing; each call passes the item straight to the handler.
         */
        public void setValue(Object item) {
            handler.invoke(item);
        }
    }
}
