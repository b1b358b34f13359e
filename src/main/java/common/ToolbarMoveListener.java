/*
 * Callback contract for a movable toolbar: start and end of its move animation, plus a position
 * change reported with two positions.
 */
package common;

import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

public interface ToolbarMoveListener {
    void onAnimationEnd();

    void onAnimationStart();

    void onPositionChanged(MovableToolbar toolbar, ToolbarCoordinatorLayout.LayoutParams.Position position, ToolbarCoordinatorLayout.LayoutParams.Position position2);
}
