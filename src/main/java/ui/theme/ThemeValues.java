/*
 * Reads the Material elevation-overlay settings and the surface color from a context's theme, plus
 * the screen density, once at construction and keeps them in final fields.
 */
package ui.theme;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ThemeValues {
    /**
     * Math.round(5.1000000000000005) returns 5L, so the constant is 5 after the int cast.
     */
    public static final int ROUNDED_VALUE = (int) Math.round(5.1000000000000005);
    public final int elevationOverlayAccentColor;
    public final float density;
    public final boolean elevationOverlayEnabled;
    public final int colorSurface;
    public final int elevationOverlayColor;

    public ThemeValues(Context context) {
        boolean elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        // Each color falls back to 0 when the theme does not define its attribute, and the overlay
        // flag above falls back to false.
        int elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int elevationOverlayAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = elevationOverlayEnabled;
        this.elevationOverlayColor = elevationOverlayColor;
        this.elevationOverlayAccentColor = elevationOverlayAccentColor;
        this.colorSurface = colorSurface;
        this.density = density;
    }
}
