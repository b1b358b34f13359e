// Stand-in for the PDF SDK, which no registry serves; decides where a contextual toolbar is shown. No
// position is remembered here, so the toolbar's default position is kept.
package o;

import android.content.Context;
import android.view.View;

import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout.LayoutParams.Position;

public final class ToolbarPositionResolver {
    private static ToolbarPositionResolver instance;

    private ToolbarPositionResolver() {
    }

    public static synchronized ToolbarPositionResolver getInstance(Context context) {
        if (instance == null) {
            instance = new ToolbarPositionResolver();
        }
        return instance;
    }

    /** The annotation tools (and variants) in the order last used, most recent first: none are remembered here. */
    public java.util.List<android.util.Pair<com.pspdfkit.ui.special_mode.controller.AnnotationTool, com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant>> getToolOrder() {
        return new java.util.ArrayList<>();
    }

    public Position resolvePosition(View toolbar, Position defaultPosition) {
        return defaultPosition;
    }
}
