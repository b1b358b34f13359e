/*
 * Holds four Compose colors, built once from packed ARGB values and exposed through static
 * getters.
 */
package app;

import androidx.compose.ui.graphics.ColorKt;

public final class ThemeColors {
    /**
     * Each long is an ARGB value with alpha in the top byte, which ColorKt.Color converts into
     * Compose's packed color form.
     */
    private static final long colorA = ColorKt.Color(4290479868L);
    private static final long colorB = ColorKt.Color(4284612846L);
    private static final long colorC = ColorKt.Color(4281794739L);
    private static final long colorD = ColorKt.Color(4278442693L);

    public static final long colorA() {
        return colorA;
    }

    public static final long colorB() {
        return colorB;
    }

    public static final long colorC() {
        return colorC;
    }

    public static final long colorD() {
        return colorD;
    }
}
