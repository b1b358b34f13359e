/*
 * Derives ripple color state lists from a base ColorStateList. API 21 and above get two entries,
 * while older APIs list each interactive state explicitly. Every derived color comes from
 * getAlphaAdjustedColor, which doubles alpha on API 21 and above.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

public final class RippleColors {
    public static final boolean isAtLeastLollipop = (Build.VERSION.SDK_INT >= 21);
    private static final int[] ENABLED_PRESSED_STATE = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    private static final int[] FOCUSED_STATE = {android.R.attr.state_focused};
    private static final int[] HOVERED_FOCUSED_STATE = {android.R.attr.state_hovered, android.R.attr.state_focused};
    private static final int[] HOVERED_STATE = {android.R.attr.state_hovered};
    private static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
    private static final int[] SELECTED_FOCUSED_STATE = {android.R.attr.state_selected, android.R.attr.state_focused};
    private static final int[] SELECTED_HOVERED_FOCUSED_STATE = {android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
    private static final int[] SELECTED_HOVERED_STATE = {android.R.attr.state_selected, android.R.attr.state_hovered};
    private static final int[] SELECTED_PRESSED_STATE = {android.R.attr.state_selected, android.R.attr.state_pressed};
    private static final int[] SELECTED_STATE = {android.R.attr.state_selected};

    public static ColorStateList buildColorStateList(ColorStateList colorStateList) {
        if (isAtLeastLollipop) {
            // Two entries only: selected maps to the selected-pressed color, and all other states
            // map to the pressed color.
            return new ColorStateList(new int[][]{SELECTED_STATE, StateSet.NOTHING}, new int[]{getAlphaAdjustedColor(colorStateList, SELECTED_PRESSED_STATE), getAlphaAdjustedColor(colorStateList, PRESSED_STATE)});
        }
        // ColorStateList returns the first entry that matches, so the combined selected states
        // come before plain selected, and StateSet.NOTHING comes last to catch everything else.
        int[][] states = {SELECTED_PRESSED_STATE, SELECTED_HOVERED_FOCUSED_STATE, SELECTED_FOCUSED_STATE, SELECTED_HOVERED_STATE, SELECTED_STATE, PRESSED_STATE, HOVERED_FOCUSED_STATE, FOCUSED_STATE, HOVERED_STATE, StateSet.NOTHING};
        // The plain selected and default states stay transparent
        int[] colors = {getAlphaAdjustedColor(colorStateList, SELECTED_PRESSED_STATE), getAlphaAdjustedColor(colorStateList, SELECTED_HOVERED_FOCUSED_STATE), getAlphaAdjustedColor(colorStateList, SELECTED_FOCUSED_STATE), getAlphaAdjustedColor(colorStateList, SELECTED_HOVERED_STATE), 0, getAlphaAdjustedColor(colorStateList, states[5]), getAlphaAdjustedColor(colorStateList, states[6]), getAlphaAdjustedColor(colorStateList, states[7]), getAlphaAdjustedColor(colorStateList, states[8]), 0};
        return new ColorStateList(states, colors);
    }

    /**
     * Returns a non-null list unchanged and replaces null with a single fully transparent color.
     */
    public static ColorStateList nonNullColorStateList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0) {
                Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0));
            }
            return colorStateList;
        }
        return ColorStateList.valueOf(0);
    }

    /**
     * True only when state_enabled appears together with at least one of focused, pressed or
     * hovered. For example {enabled, pressed} gives true and {pressed} alone gives false.
     */
    public static boolean isEnabledAndInteractive(int[] states) {
        boolean interactive = false;
        boolean enabled = false;
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                interactive = true;
            }
        }
        if (enabled && interactive) {
            return true;
        }
        return false;
    }

    /**
     * A null list yields 0, which is transparent. Otherwise the color for the given states is
     * used, falling back to the list's default color.
     */
    private static int getAlphaAdjustedColor(ColorStateList colorStateList, int[] states) {
        int color = 0;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(states, colorStateList.getDefaultColor());
        }
        // Doubled alpha is capped at 255: alpha 100 becomes 200, and alpha 200 would become 400,
        // so it is clamped to 255.
        return isAtLeastLollipop ? ColorUtil.setAlphaComponent(color, Math.min(Color.alpha(color) << 1, 255)) : color;
    }
}
