/*
 * A RecyclerView holder whose item view is the binding's root; the binding is kept so adapters can
 * set variables and rebind it in onBindViewHolder.
 */
package adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row held by its binding.
 */
public final class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public BindingHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
