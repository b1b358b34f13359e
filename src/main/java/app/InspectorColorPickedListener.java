/*
 * Bridges a color-picked callback back onto a stored ColorPickerInspectorView by pushing the
 * chosen color into it.
 */
package app;

import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;

public final class InspectorColorPickedListener implements ColorPickerInspectorView.effectTypeIsVoIP {
  private ColorPickerInspectorView inspectorView;

  public InspectorColorPickedListener(ColorPickerInspectorView inspectorView) {
    this.inspectorView = inspectorView;
  }

  @Override
  final public void onColorPicked(ColorPickerInspectorView annotation, int color) {
    // The color goes to the stored view, not to the view passed in as the callback argument.
    inspectorView.setColor(color, true);
  }
}
