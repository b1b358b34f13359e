/*
 * Reacts to the ce.e callback for a property inspector item. It acts only when the flag is true,
 * no view inside the inspector holds focus, and the item has an active editor. In that case it
 * calls ce.e on the item view and a(false) on the item's controller.
 */
package o;

import android.view.View;

import com.pspdfkit.internal.ce;
import com.pspdfkit.ui.inspector.PropertyInspector;

public final class FocusListener implements ce.e {
    private InspectorItemView itemView;
    private PropertyInspector inspector;

    @Override // com.pspdfkit.internal.ce.e
    public final void a(boolean z) {
        InspectorItemView inspectorItemView = this.itemView;
        View view = this.inspector;
        if (z && view.findFocus() == null && inspectorItemView.activeEditor != null) {
            ce.e(inspectorItemView);
            inspectorItemView.controller.a(false);
        }
    }

    public FocusListener(InspectorItemView inspectorItemView, PropertyInspector propertyInspector) {
        this.itemView = inspectorItemView;
        this.inspector = propertyInspector;
    }
}
