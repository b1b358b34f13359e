/*
 * Extends LayoutCallback with a per-child hook taking a child view, its bounds, a mode and an int
 * array.
 */
package o;

import android.view.View;

public interface ChildLayoutCallback
extends LayoutCallback {
    public void onLayoutChildren(View child, int left, int top, int right, int bottom, int mode, int[] out);
}
