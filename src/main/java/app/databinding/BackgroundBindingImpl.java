/*
 * Sets a ConstraintLayout's background from an Integer mode: 1 loads answer_correct, 2 loads
 * answer_wrong, and any other value, null included, loads answer_pending. invalidateAll stores bit
 * 0x2. executeBindings copies and clears the bits under the lock and redraws only when 0x1 or 0x2
 * was set. hasPendingBindings is true while any bit remains.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingMapper;
import androidx.appcompat.content.res.AppCompatResources;
import dev.ayoub.quizgame.R;

public final class BackgroundBindingImpl extends BindingMapper {

    /**
     * A plain field: writing it sets no dirty bit in this class, so a new mode shows only after a
     * pass that sees 0x1 or 0x2, such as one following invalidateAll.
     */
    public Integer mode;
    /**
     * Starts with every bit set, so work is pending before the first pass.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public BackgroundBindingImpl(View root) {
        this(root, BindingMapper.mapBindings(root, 1, null, null));
    }

    private BackgroundBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a bit set by another thread after the copy
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer mode = this.mode;
        boolean isWrong = false;
        long modeDirty = dirtyFlags & 0x3L;
        int modeValue;
        boolean isCorrect;

        if (modeDirty != 0L) {
            if (mode == null) {
                modeValue = 0;
            } else {
                modeValue = mode;
            }
            isCorrect = modeValue == 1;
            if (modeDirty != 0L) {
                // These bits record the branch taken: 0x20 for mode 1, 0x10 otherwise. Only 0x10
                // is read again, to decide whether the fallback drawable is loaded.
                dirtyFlags |= isCorrect ? 0x20L : 0x10L;
            }
        } else {
            modeValue = 0;
            isCorrect = false;
        }

        Drawable background = null;
        // Bit 0x10 is set when the mode is not 1
        long otherModeDirty = dirtyFlags & 0x10L;
        Drawable otherModeBackground;
        if (otherModeDirty != 0L) {
            if (modeValue == 2) {
                isWrong = true;
            }
            if (otherModeDirty != 0L) {
                dirtyFlags |= isWrong ? 0x8L : 0x4L;
            }
            // Example: mode 2 loads answer_wrong, and mode 0, 3 or null loads answer_pending. Mode
            // 1 never reaches this load.
            otherModeBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(),
                    isWrong ? R.drawable.answer_wrong : R.drawable.answer_pending);
        } else {
            otherModeBackground = null;
        }

        long backgroundDirty = dirtyFlags & 0x3L;
        if (backgroundDirty != 0L) {
            background = isCorrect
                    ? AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.answer_correct)
                    : otherModeBackground;
        }
        if (backgroundDirty != 0L) {
            this.rootLayout.setBackground(background);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // This class registers no observable field, so field changes never dirty it.
        return false;
    }
}
