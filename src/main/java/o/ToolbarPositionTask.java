/*
 * Runnable that, when run, reports to the toolbar layout's effectTypeIsVoIP listener that a
 * contextual toolbar panel moved from one position to another. The layout, panel and both
 * positions are captured at construction and never changed. It can therefore be posted to run
 * later and still deliver the values it was built with.
 */
package o;

import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

public final class ToolbarPositionTask implements Runnable {
    private ToolbarPanel contextualItem;
    private ToolbarCoordinatorLayout.LayoutParams.Position fromPosition;
    private ToolbarCoordinatorLayout toolbarLayout;
    private ToolbarCoordinatorLayout.LayoutParams.Position toPosition;

    public ToolbarPositionTask(ToolbarCoordinatorLayout toolbarCoordinatorLayout, ToolbarPanel contextualItem, ToolbarCoordinatorLayout.LayoutParams.Position position, ToolbarCoordinatorLayout.LayoutParams.Position position2) {
        this.toolbarLayout = toolbarCoordinatorLayout;
        this.contextualItem = contextualItem;
        this.fromPosition = position;
        this.toPosition = position2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.toolbarLayout.effectTypeIsVoIP.onContextualToolbarPositionChanged(this.contextualItem, this.fromPosition, this.toPosition);
    }
}
