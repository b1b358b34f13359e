/*
 * Input filter that rejects an edit when the resulting text does not parse as an int or exceeds
 * maxValue.
 */
package o;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxValueInputFilter implements InputFilter {
    private int maxValue;

    public MaxValueInputFilter(int i) {
        this.maxValue = i;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        try {
            // Builds the text that would result by replacing dest[i3, i4) with the new characters.
            // With max 100, "12" plus "5" gives 125 and is rejected, while "10" plus "0" gives 100
            // and is kept.
            int parseInt = Integer.parseInt(new StringBuilder(spanned).replace(i3, i4, charSequence.subSequence(i, i2).toString()).toString());
            if (parseInt <= this.maxValue) {
                // Returning null keeps the edit; an empty replacement discards the inserted
                // characters.
                return null;
            }
        } catch (NumberFormatException unused) {
        }
        return "";
    }
}
