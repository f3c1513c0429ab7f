package app.chip.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import ui.MaterialMembers;

/**
 * Forwards checked-state changes to the listener held in the chip's onCheckedChangeListener field.
 * (material 1.6.0's Chip has none: CompoundButton keeps the listener there,
 * and nothing is forwarded).
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // onCheckedChangeListener is read on every change, so a listener set or cleared later applies at once; null
        // means no one is notified.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (CompoundButton.OnCheckedChangeListener)
                MaterialMembers.get(Chip.class, this.chip, "onCheckedChangeListener");
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
