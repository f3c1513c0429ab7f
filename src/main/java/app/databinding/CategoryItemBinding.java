/*
 * Abstract base for a category row: it holds the name text, star text and container views, plus
 * the category and click listener that the implementation reads when binding and when a click
 * arrives.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingMapper;
import dev.ayoub.quizgame.data.local.model.Category;
import app.webview.support.ItemClickListener;

public abstract class CategoryItemBinding extends BindingMapper {
        /**
         * Written directly; this class sets no dirty bit when it changes.
         */
        public Category category;
        public ItemClickListener viewModel;
        public final TextView nameText;
        public final TextView starText;
        public final View container;

        public CategoryItemBinding(Object bindingComponent, View root
                , TextView nameText
                , TextView starText
                , View container
            ) {
            super(bindingComponent, root, 0);
            this.nameText = nameText;
            this.starText = starText;
            this.container = container;
        }

        public abstract void setViewModel(ItemClickListener viewModel);
    }
