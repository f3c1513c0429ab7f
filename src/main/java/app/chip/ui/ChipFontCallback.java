/*
 * Reacts to font loading for a chip's text in one of two modes picked by kind. With kind 0 the
 * target is a Chip: when the typeface arrives its text is set again and it is laid out and drawn
 * again, and a failed load is ignored. Any other kind treats the target as a TextDrawableHelper.
 * Its text width is marked dirty, and the ChipDrawable held as its weakly referenced delegate is
 * told the text size changed, both on failure and on an asynchronous success.
 */
package app.chip.ui;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

import ui.MaterialMembers;

/**
 * The meaning of target depends on kind: 0 means a Chip, any other value means a TextDrawableHelper. Casts
 * fail if they are mismatched.
 */
public final class ChipFontCallback extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                return;
            default:
                TextDrawableHelper helper = (TextDrawableHelper) this.target;
                helper.setTextWidthDirty(true);
                // The delegate is held weakly, so it may already be collected, and then only the
                // dirty flag is set. A live delegate must be a ChipDrawable, or the cast throws
                // ClassCastException.
                TextDrawableDelegate listener = ((WeakReference<TextDrawableDelegate>)
                        MaterialMembers.get(TextDrawableHelper.class, helper, "delegate")).get();
                if (listener != null) {
                    ChipDrawable drawable = (ChipDrawable) listener;
                    drawable.onTextSizeChange();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                // Sets the text again and requests layout so the chip is measured and drawn again
                // once the typeface arrives. The drawable's shouldDrawText flag decides which text is used.
                CharSequence text = (Boolean) MaterialMembers.call(ChipDrawable.class, chipDrawable, "shouldDrawText")
                        ? chipDrawable.getText() : chip.getText();
                chip.setText(text);
                chip.requestLayout();
                // invalidate() forces a redraw even when remeasuring leaves the chip's size
                // unchanged.
                chip.invalidate();
                return;
            default:
                // A synchronous retrieval is ignored here, so only fonts that arrive later mark
                // the width dirty and notify the drawable.
                if (synchronous) {
                    return;
                }
                TextDrawableHelper helper = (TextDrawableHelper) this.target;
                helper.setTextWidthDirty(true);
                TextDrawableDelegate listener = ((WeakReference<TextDrawableDelegate>)
                        MaterialMembers.get(TextDrawableHelper.class, helper, "delegate")).get();
                if (listener != null) {
                    ChipDrawable drawable = (ChipDrawable) listener;
                    drawable.onTextSizeChange();
                    return;
                }
                return;
        }
    }
}
