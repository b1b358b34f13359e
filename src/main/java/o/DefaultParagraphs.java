/*
 * Builds one Typography at class initialization from a text style with the default system font
 * family, normal weight and a size of 16, and hands that same object out through getDefault.
 */
package o;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;

public final class DefaultParagraphs {
    private static final Typography DEFAULT_PARAGRAPH;

    /**
     * The static block runs before any static method, so this returns the built instance, the same
     * one on every call.
     */
    public static final Typography getDefault() {
        return DEFAULT_PARAGRAPH;
    }

    static {
        FontFamily.Companion familyCompanion = FontFamily.Companion;
        SystemFontFamily fontFamily = familyCompanion.getDefault();

        FontWeight.Companion weightCompanion = FontWeight.Companion;
        FontWeight fontWeight = weightCompanion.getNormal();

        // 16.0f in the low 32 bits, unit type 1 in the high 32 bits
        long fontSize = Float.floatToIntBits(16.0F) & 0xffffffffL | 0x100000000L;


        // The cast only widens SystemFontFamily to FontFamily to match the parameter type.
        TextStyle style = TextStyles.textStyle(fontSize, fontWeight, (FontFamily)fontFamily);

        DEFAULT_PARAGRAPH = TextStyles.typography(style);
    }

}
