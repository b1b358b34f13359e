/*
 * Passes a font chosen in the font picker to its FontPickerInspectorView by calling
 * native_onBookmarkMouseUpEvent with that font and true.
 */
package o;

import com.pspdfkit.ui.inspector.views.FontPickerInspectorView;

public final class FontSelectionForwarder implements FontPickerInspectorView.BuiltInFictitiousFunctionClassFactory {
    private FontPickerInspectorView inspectorView;

    @Override
    public final void onFontSelected(FontItem font) {
        this.inspectorView.native_onBookmarkMouseUpEvent(font, true);
    }

    public FontSelectionForwarder(FontPickerInspectorView inspectorView) {
        this.inspectorView = inspectorView;
    }
}
