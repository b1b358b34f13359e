package app;

import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

/**
 * A view that holds a ContextualToolbarLayout away from the toolbar itself (such as a submenu) and
 * knows the edge of the coordinator its toolbar is docked at.
 */
public interface PositionedToolbar {
    ToolbarCoordinatorLayout.LayoutParams.Position getToolbarPosition();
}
