package ui.theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ThemeValues {
    /**
     * Evaluated once when the class loads and rounds to 5.
     */
    public static final int ROUNDED_VALUE = (int) Math.round(5.1000000000000005);
    public final int count;
    public final float density;
    public final boolean enabled;
    public final int limit;
    public final int size;

    public ThemeValues(Context context) {
        boolean enabled = MaterialAttributes.resolveBoolean(context, 2130903471, false);
        int size = MaterialColors.getColor(context, 2130903470, 0);
        int count = MaterialColors.getColor(context, 2130903469, 0);
        int limit = MaterialColors.getColor(context, 2130903340, 0);
        // Density is captured at construction and not refreshed if the display changes later.
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.size = size;
        this.count = count;
        this.limit = limit;
        this.density = density;
    }
}
