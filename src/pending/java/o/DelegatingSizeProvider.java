/*
 * Returns sizes for a fixed family by looking up a FontSizeSource on each call; if none is
 * registered, it returns a new empty list instead of null.
 */
package o;

import android.util.Size;

import java.util.ArrayList;

public class DelegatingSizeProvider {
    private final String family;

    public DelegatingSizeProvider(String str) {
        family = str;
    }

    public java.util.List<Size> sizesFor(int i) {
        FontSizeSource fontSizeSource = ServiceLocator.get(FontSizeSource.class);
        if (fontSizeSource == null) {
            return new ArrayList<>();
        }
        return fontSizeSource.sizesFor(family, i);
    }
}
