/*
 * Receiver for font changes: subclasses apply a typeface, with a synchronous flag, and set a
 * style.
 */
package o;

import android.graphics.Typeface;

public abstract class TextStyleTarget {
    public abstract void applyTypeface(Typeface typeface, boolean synchronous);

    public abstract void setFontStyle(int style);
}
