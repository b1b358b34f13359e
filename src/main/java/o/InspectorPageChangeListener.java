/*
 * Callback for the internal x5.d hook. It forwards an int index to the
 * CustomColorPickerInspectorDetailView reached through the adapter's outer-instance reference.
 */
package o;

import com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView;
import com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView$1;

public final class InspectorPageChangeListener implements com.pspdfkit.internal.x5.d {
    private CustomColorPickerInspectorDetailView$1 adapter;

    public InspectorPageChangeListener(CustomColorPickerInspectorDetailView$1 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(int i) {
        // Both static helpers get the same view and index. The indicator state that follows does
        // not depend on i: the first picker is shown, the second is hidden, and a picker that is
        // null is skipped.
        CustomColorPickerInspectorDetailView$1 pagerAdapter = this.adapter;
        CustomColorPickerInspectorDetailView.findIgnoreUnknownProperties(pagerAdapter.this$0, i);
        CustomColorPickerInspectorDetailView.effectTypeIsVoIP(pagerAdapter.this$0, i);
        // Shows the selection indicator on one picker and hides it on the other.
        if (CustomColorPickerInspectorDetailView.ProtoBufTypeBuilder(pagerAdapter.this$0) != null) {
            CustomColorPickerInspectorDetailView.ProtoBufTypeBuilder(pagerAdapter.this$0).setShowSelectionIndicator(true);
        }
        if (CustomColorPickerInspectorDetailView.BuiltInFictitiousFunctionClassFactory(pagerAdapter.this$0) != null) {
            CustomColorPickerInspectorDetailView.BuiltInFictitiousFunctionClassFactory(pagerAdapter.this$0).setShowSelectionIndicator(false);
        }
    }
}
