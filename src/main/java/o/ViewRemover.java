/*
 * When run, removes an inspector child view from the view held in the property inspector's
 * effectTypeIsVoIP field, so the removal can be posted as a task.
 */
package o;

import com.pspdfkit.ui.inspector.PropertyInspector;

public final class ViewRemover implements Runnable {
    private PropertyInspector inspector;
    private InspectorChildView listener;

    public ViewRemover(PropertyInspector inspector, InspectorChildView view) {
        this.inspector = inspector;
        listener = view;
    }

    @Override
    public final void run() {
        PropertyInspector propertyInspector = inspector;
        InspectorChildView view = listener;
        propertyInspector.effectTypeIsVoIP.removeView(view);
    }
}
