/*
 * ListAdapter for Stage rows. Submitted lists are diffed with DIFF, each row is an item_stage data
 * binding held in a BindingHolder, and every row shares the one click listener given to the
 * constructor.
 */
package items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import adapter.BindingHolder;
import app.databinding.StageItemBinding;
import app.webview.support.ItemClickListener;
import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.Stage;

/**
 * The stage list of a category: one item_stage per stage, reporting taps to the listener.
 */
public final class ItemAdapter extends ListAdapter<Stage, BindingHolder<StageItemBinding>> {
    public static final DiffUtil.ItemCallback<Stage> DIFF = new DiffUtil.ItemCallback<Stage>() {
        @Override
        public boolean areItemsTheSame(Stage oldItem, Stage newItem) {
            // Identity is the stage id alone, so a stage whose other fields change keeps its row
            // and is rebound rather than removed and inserted.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Stage oldItem, Stage newItem) {
            // Uses Stage.equals; a row with the same id is rebound only when this returns false.
            return oldItem.equals(newItem);
        }
    };

    public final ItemClickListener listener;

    public ItemAdapter(ItemClickListener listener) {
        super(DIFF);
        this.listener = listener;
    }

    @Override
    public BindingHolder<StageItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_stage, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<StageItemBinding> holder, int position) {
        // Fields assigned directly are not observed, so invalidateAll marks every binding dirty
        // and executePendingBindings applies them at once, before the row is drawn or reused.
        holder.binding.stage = getItem(position);
        holder.binding.setViewModel(listener);
        holder.binding.invalidateAll();
        holder.binding.executePendingBindings();
    }
}
