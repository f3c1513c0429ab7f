package app.chip.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Forwards checked-state changes to the listener held in the chip's D field.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // D is read on every change, so a listener set or cleared later applies at once; null
        // means no one is notified.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.D;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
