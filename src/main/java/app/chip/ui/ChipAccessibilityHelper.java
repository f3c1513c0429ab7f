package app.chip.ui;

import P2.f_2;

import Q.k_2;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

/**
 * Exposes the chip as virtual view 0 and, when shown, its close icon as virtual view 1.
 */
public final class ChipAccessibilityHelper extends X.b_2 {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void l(ArrayList arrayList) {
        arrayList.add(0);
        Rect rect = Chip.R;
        Chip chip = this.chip;
        // Id 0 is always listed. 1 is listed only if c() is true, the drawable exists, its f0 flag
        // is set and C is non-null.
        if (chip.c()) {
            f_2 drawable = chip.z;
            // The close icon is exposed as virtual view 1.
            if (drawable != null && drawable.f0 && chip.C != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void o(int virtualViewId, k_2 nodeInfo) {
        CharSequence charSequence;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.a;
        // Any id other than 1 gets an empty description and the Chip.R bounds.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.R);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        // An explicit close-icon description wins. Otherwise one is formatted from the chip text,
        // or empty text, and trimmed so empty text leaves no stray whitespace.
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            boolean isEmpty = TextUtils.isEmpty(text);
            if (isEmpty) {
                charSequence = "";
            } else {
                charSequence = text;
            }
            accessibilityNodeInfo.setContentDescription(context.getString(2131886251, charSequence).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        nodeInfo.b(Q.f_2.e);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
