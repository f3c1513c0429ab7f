/*
 * Lists Category items through data binding: each row inflates item_category, receives its
 * category and the one shared click listener, and is rebound at once. Rows count as the same item
 * by id and as unchanged by equals.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.CategoryItemBinding;
import app.webview.support.ItemClickListener;
import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.Category;

/**
 * The category list. count is the player's coins: a category whose star threshold is above them
 * is shown locked.
 */
public final class OptionAdapter extends ListAdapter<Category, BindingHolder<CategoryItemBinding>> {
    public static final DiffUtil.ItemCallback<Category> DIFF = new DiffUtil.ItemCallback<Category>() {
        @Override
        public boolean areItemsTheSame(Category oldItem, Category newItem) {
            // Identity is the id alone, so a category edited under the same id is updated in place
            // instead of being removed and inserted.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Category oldItem, Category newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final int count;
    public final ItemClickListener click;

    public OptionAdapter(int count, ItemClickListener click) {
        super(DIFF);
        this.count = count;
        this.click = click;
    }

    @Override
    public BindingHolder<CategoryItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<CategoryItemBinding> holder, int position) {
        Category category = getItem(position);
        // Locked is recomputed on every bind and stored on the Category object itself; count is
        // fixed at construction, so a new count needs a new adapter. For example star 50 with
        // count 30 locks the row, while star 30 with count 30 leaves it open, since the test is
        // strictly greater.
        category.setLocked(category.getStar() > count);
        holder.binding.category = category;
        holder.binding.setViewModel(click);
        holder.binding.invalidateAll();
        holder.binding.executePendingBindings();
    }
}
