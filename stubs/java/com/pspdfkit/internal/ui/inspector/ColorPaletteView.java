// Stand-in for the PDF SDK, which no registry serves; a row of colour swatches in the property
// inspector's custom colour picker, with or without the indicator of the selected swatch.
package com.pspdfkit.internal.ui.inspector;

import android.content.Context;
import android.widget.LinearLayout;

public class ColorPaletteView extends LinearLayout {
  /** Told the index of the swatch tapped on a palette. */
  public interface a {
    void a(ColorPaletteView view, int index);
  }

  private boolean showSelectionIndicator = true;

  public ColorPaletteView(Context context) {
    super(context);
  }

  public void setShowSelectionIndicator(boolean show) {
    showSelectionIndicator = show;
    invalidate();
  }

  public boolean getShowSelectionIndicator() {
    return showSelectionIndicator;
  }
}
