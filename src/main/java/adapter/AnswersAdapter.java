/*
 * Renders a list of Integer modes as rows inflated from item_current_question, each row's binding
 * kept in a BindingHolder; diffing uses the item callback the caller passes in.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.BackgroundBindingImpl;
import dev.ayoub.quizgame.R;

/**
 * The game screen's answer strip: one item_current_question per question, coloured by its mode.
 */
public final class AnswersAdapter extends ListAdapter<Integer, BindingHolder<BackgroundBindingImpl>> {

    public AnswersAdapter(DiffUtil.ItemCallback<Integer> diffCallback) {
        super(diffCallback);
    }

    @Override
    public BindingHolder<BackgroundBindingImpl> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_current_question, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<BackgroundBindingImpl> holder, int position) {
        holder.binding.mode = getItem(position);
        // invalidateAll before executePendingBindings puts the new mode on the row at once, so a
        // recycled row does not keep the earlier item's mode until a later frame.
        holder.binding.invalidateAll();
        holder.binding.executePendingBindings();
    }
}
