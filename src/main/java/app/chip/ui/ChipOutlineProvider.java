/*
 * Supplies a chip's view outline, which governs its elevation shadow and clipping, by copying the
 * outline of the chip's ChipDrawable.
 */
package app.chip.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ChipDrawable drawable = (ChipDrawable) this.chip.getChipDrawable();
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            // Without a drawable, a fully transparent outline leaves no visible shadow.
            outline.setAlpha(0.0f);
        }
    }
}
