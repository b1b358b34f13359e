/*
 * A layout listener for a ColorPickerInspectorView. On each global layout it passes
 * ProtoBufTypeBuilder's view, findIgnoreUnknownProperties and false to the inspector's
 * configureView callback.
 */
package o;

import android.view.ViewTreeObserver;

import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;

public final class ColorPickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private ColorPickerInspectorView inspectorView;

    public ColorPickerLayoutListener(ColorPickerInspectorView colorPickerInspectorView) {
        this.inspectorView = colorPickerInspectorView;
    }

    @Override
    public final void onGlobalLayout() {
        ColorPickerInspectorView colorPickerInspectorView = this.inspectorView;
        native_execSQL callback = colorPickerInspectorView.BuiltInFictitiousFunctionClassFactory;
        // The callback is read fresh on each pass; with none set, that layout is ignored.
        if (callback != null) {
            callback.configureView(colorPickerInspectorView.ProtoBufTypeBuilder.getView(), colorPickerInspectorView.findIgnoreUnknownProperties, false);
        }
    }
}
