/*
 * Singleton DiffUtil callback for the answer strip's Integer entries, comparing them by value for
 * both identity and content.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Compares the answer strip's entries (0 open, 1 right, 2 wrong) by value.
 */
public final class AnswersDiffCallback extends DiffUtil.ItemCallback<Integer> {
    public static final AnswersDiffCallback INSTANCE = new AnswersDiffCallback();

    private AnswersDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Integer oldItem, Integer newItem) {
        // So an entry whose value changes diffs as a removal plus an insertion, not as an update.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Integer oldItem, Integer newItem) {
        return oldItem.equals(newItem);
    }
}
