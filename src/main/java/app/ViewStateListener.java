/*
 * Callbacks for a view being pressed, released or hovered.
 */
package app;

import android.view.View;

public interface ViewStateListener {
    void onViewPressed(View v);
    void onViewReleased(View v);
    void onViewHovered(View v);
}
