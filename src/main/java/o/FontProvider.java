/*
 * Extends BaseProvider and FontLoader with access to font faces, a default face, and a Typeface.
 */
package o;

import android.graphics.Typeface;

public interface FontProvider extends BaseProvider, FontLoader {
    public java.util.List<FontFace> getAvailableFonts();

    public FontFace getDefaultFont();

	Typeface getTypeface();
}
