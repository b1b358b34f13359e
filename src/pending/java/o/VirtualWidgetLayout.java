/*
 * Marks each non-null widget among the first widgetCount entries of the inherited widgets array by
 * setting its getShowSelectionIndicator flag, and onUpdate does this on each update.
 */
package o;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class VirtualWidgetLayout extends WidgetHelper {
    private int width = 0;
    private int height = 0;
    private int pivotX = 0;
    private int offsetX = 0;
    private int offsetY = 0;
    private int depth = 0;
    private int flags = 0;
    private int innerFlags = 0;
    public boolean isEnabled = false;
    private int lastWidth = 0;
    private int sizeHint = 0;
    private MeasureHelper.Measurement bounds = new MeasureHelper.Measurement();
    private MeasureHelper.Listener listener = null;

    @Override
    public final void onUpdate() {
        invalidateWidgets();
    }

    public final void invalidateWidgets() {
        // Slots at or past widgetCount are not visited, and null slots within the count are
        // skipped.
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget constraintWidget = this.widgets[i];
            if (constraintWidget != null) {
                constraintWidget.getShowSelectionIndicator = true;
            }
        }
    }
}
