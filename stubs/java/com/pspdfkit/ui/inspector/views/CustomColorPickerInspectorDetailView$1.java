// Stand-in for the PDF SDK, which no registry serves; the custom colour picker's inner listener, which
// reaches the picker through this$0.
package com.pspdfkit.ui.inspector.views;

public class CustomColorPickerInspectorDetailView$1 {
  public final CustomColorPickerInspectorDetailView this$0;

  public CustomColorPickerInspectorDetailView$1(CustomColorPickerInspectorDetailView outer) {
    this.this$0 = outer;
  }
}
