/*
 * Handles a palette selection for the enclosing CustomColorPickerInspectorDetailView, reached
 * through the this$0 of the held listener. It turns off the selection indicator on three views
 * from the outer view's static accessors, turns it on for the tapped view and passes the index on.
 * It then makes one further call unless the tapped view is the OverwritingInputMerger one.
 */
package app;

import com.pspdfkit.internal.ui.inspector.ColorPaletteView;
import com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView;
import com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView$1;

public final class ColorPaletteSelectionListener implements ColorPaletteView.a {
    private CustomColorPickerInspectorDetailView$1 detailViewListener;

    public ColorPaletteSelectionListener(CustomColorPickerInspectorDetailView$1 detailViewListener) {
        this.detailViewListener = detailViewListener;
    }

    // Shows the selection indicator only on the palette that was tapped.
    @Override
    public final void a(ColorPaletteView view, int i) {
        CustomColorPickerInspectorDetailView.ProtoBufTypeBuilder(this.detailViewListener.this$0).setShowSelectionIndicator(false);
        CustomColorPickerInspectorDetailView.BuiltInFictitiousFunctionClassFactory(this.detailViewListener.this$0).setShowSelectionIndicator(false);
        CustomColorPickerInspectorDetailView.OverwritingInputMerger(this.detailViewListener.this$0).setShowSelectionIndicator(false);
        view.setShowSelectionIndicator(true);
        CustomColorPickerInspectorDetailView.findIgnoreUnknownProperties(this.detailViewListener.this$0, i);
        // This is a reference comparison, so effectTypeIsVoIP is skipped only for that exact
        // instance.
        if (view != CustomColorPickerInspectorDetailView.OverwritingInputMerger(this.detailViewListener.this$0)) {
            CustomColorPickerInspectorDetailView.effectTypeIsVoIP(this.detailViewListener.this$0, i);
        }
    }
}
