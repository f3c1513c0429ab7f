package ui.theme;

import android.content.Context;

import i2.f_2;

import y3.l0_2;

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
        boolean enabled = f_2.F(context, 2130903471, false);
        int size = l0_2.o(context, 2130903470, 0);
        int count = l0_2.o(context, 2130903469, 0);
        int limit = l0_2.o(context, 2130903340, 0);
        // Density is captured at construction and not refreshed if the display changes later.
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.size = size;
        this.count = count;
        this.limit = limit;
        this.density = density;
    }
}
