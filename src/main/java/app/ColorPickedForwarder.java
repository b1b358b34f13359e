/*
 * Adapts a picker's color-selected callback to an inspector listener, passing on the inspector
 * view stored at construction and the chosen color int.
 */
package app;

import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;

public final class ColorPickedForwarder implements com.pspdfkit.internal.views.picker.a.a_2 {
    private ColorPickerInspectorView propertySignature;
    private ColorPickerInspectorView.effectTypeIsVoIP listener;

    @Override // com.pspdfkit.internal.views.picker.a.a_2
    public final void a(com.pspdfkit.internal.views.picker.a pickerView, int i) {
        // The pickerView argument is dropped; the listener always gets the stored view.
        this.listener.onColorPicked(this.propertySignature, i);
    }

    public ColorPickedForwarder(ColorPickerInspectorView propertySignature, ColorPickerInspectorView.effectTypeIsVoIP listener) {
        this.propertySignature = propertySignature;
        this.listener = listener;
    }
}
