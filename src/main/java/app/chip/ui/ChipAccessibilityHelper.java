/*
 * Exposes a chip to accessibility services through ExploreByTouchHelper, and the chip's close icon
 * becomes its own virtual view. getVisibleVirtualViews decides which ids exist.
 * onPopulateNodeForVirtualView fills each node, giving the close icon a description, its touch
 * bounds, a click action and the chip's enabled state. All state is read from the chip field,
 * while the host passed to the superclass is the view the helper serves.
 */
package app.chip.ui;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import ui.MaterialMembers;

import java.util.List;

public abstract class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        virtualViewIds.add(0);
        Chip chip = this.chip;
        // Id 0 is always listed. 1 is listed only if getCloseIcon() is set, the drawable exists, its closeIconVisible flag
        // is set and onCloseIconClickListener is non-null.
        if (chip.getCloseIcon() != null) {
            ChipDrawable drawable = (ChipDrawable) chip.getChipDrawable();
            // The close icon is exposed as virtual view 1.
            if (drawable != null && drawable.isCloseIconVisible()
                    && MaterialMembers.get(Chip.class, chip, "onCloseIconClickListener") != null) {
                virtualViewIds.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat nodeInfo) {
        CharSequence label;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.unwrap();
        // Any id other than 1 gets an empty description and empty bounds.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            // ExploreByTouchHelper requires every populated node to get parent bounds and a
            // description or text, so even these ids receive empty values instead of being left
            // untouched.
            accessibilityNodeInfo.setBoundsInParent(new Rect());
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            // With no chip text the format argument becomes "", and trim() then strips any leading
            // or trailing whitespace the formatted string keeps.
            if (TextUtils.isEmpty(text)) {
                label = "";
            } else {
                label = text;
            }
            accessibilityNodeInfo.setContentDescription(context.getString(R.string.mtrl_chip_close_icon_content_description, label).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(
                (Rect) MaterialMembers.call(Chip.class, chip, "getCloseIconTouchBoundsInt"));
        // ACTION_CLICK lets services activate the close icon. This class does not override
        // onPerformActionForVirtualView, so a subclass must handle the action.
        nodeInfo.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
