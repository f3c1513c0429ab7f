package app.chip.ui;

import P2.f_2;

import U2.h_2;
import U2.i;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import y3.l0_2;

/**
 * The meaning of target depends on kind: 0 means a Chip, any other value means an i helper. Casts
 * fail if they are mismatched.
 */
public final class ChipFontCallback extends l0_2 {
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    private final void onDelayedChange(int value) {
    }

    @Override
    public final void D(int kind) {
        switch (this.kind) {
            case 0:
                return;
            default:
                i helper = (i) this.target;
                helper.d = true;
                // get() may return null; then only the flag is set and nothing is redrawn.
                h_2 listener = (h_2) helper.e.get();
                if (listener != null) {
                    f_2 drawable = (f_2) listener;
                    drawable.v();
                    drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void E(Typeface typeface, boolean synchronous) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                f_2 chipDrawable = chip.z;
                // Sets the text again and requests layout so the chip is measured and drawn again
                // once the typeface arrives. The drawable's Y0 flag decides which text is used.
                CharSequence charSequence = chipDrawable.Y0 ? chipDrawable.Z : chip.getText();
                chip.setText(charSequence);
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // For non-Chip targets, synchronous results are ignored; only late ones mark the
                // helper and refresh.
                if (synchronous) {
                    return;
                }
                i helper = (i) this.target;
                helper.d = true;
                h_2 listener = (h_2) helper.e.get();
                if (listener != null) {
                    f_2 drawable = (f_2) listener;
                    drawable.v();
                    drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
