/*
 * Declares paired getters and setters for an image's tint color list and PorterDuff blend mode.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface ImageTintSupport {
    ColorStateList getSupportImageTintList();

    PorterDuff.Mode getSupportImageTintMode();

    void setSupportImageTintList(ColorStateList list);

    void setSupportImageTintMode(PorterDuff.Mode mode);
}
