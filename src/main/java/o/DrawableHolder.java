/*
 * Gives read and write access to a single Drawable held by the implementer.
 */
package o;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    Drawable getDrawable();

    void setDrawable(Drawable drawable);
}
