/*
 * Abstract hook that supplies a bounding Rect for an ItemHolder.
 */
package app;

import android.graphics.Rect;

public abstract class BoundsProvider {
    public abstract Rect getBounds(ItemHolder holder);
}
