/*
 * Contract for a view-backed icon whose drawable, enabled and visible state can be read and whose
 * icon, margins and size can be set.
 */
package o;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface IconControl {
    Drawable getIcon();

    View getView();

    boolean isEnabled();

    boolean isVisible();

    void setIcon(Drawable drawable);

    void setMargins(int left, int top, int right, int bottom);

    void setSize(int width, int height);
}
