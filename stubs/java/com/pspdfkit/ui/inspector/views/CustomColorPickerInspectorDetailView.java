// Stand-in for the PDF SDK, which no registry serves; the property inspector's custom colour picker
// page: three swatch palettes and the colour chosen on them. The static members with obfuscated names
// are the accessors its listeners call: the palettes, showing a colour and picking one.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.pspdfkit.internal.ui.inspector.ColorPaletteView;

public class CustomColorPickerInspectorDetailView extends LinearLayout {
  private final ColorPaletteView firstPalette;
  private final ColorPaletteView secondPalette;
  private final ColorPaletteView thirdPalette;
  /** The colour (index) shown as current. */
  private int shownColor;
  /** The colour (index) last picked. */
  private int pickedColor;

  public CustomColorPickerInspectorDetailView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    firstPalette = new ColorPaletteView(context);
    secondPalette = new ColorPaletteView(context);
    thirdPalette = new ColorPaletteView(context);
    addView(firstPalette);
    addView(secondPalette);
    addView(thirdPalette);
  }

  public int getShownColor() {
    return shownColor;
  }

  public int getPickedColor() {
    return pickedColor;
  }

  /** The first palette. */
  public static ColorPaletteView ProtoBufTypeBuilder(CustomColorPickerInspectorDetailView view) {
    return view.firstPalette;
  }

  /** The second palette. */
  public static ColorPaletteView BuiltInFictitiousFunctionClassFactory(CustomColorPickerInspectorDetailView view) {
    return view.secondPalette;
  }

  /** The third palette. */
  public static ColorPaletteView OverwritingInputMerger(CustomColorPickerInspectorDetailView view) {
    return view.thirdPalette;
  }

  /** Shows a colour as the current one. */
  public static void findIgnoreUnknownProperties(CustomColorPickerInspectorDetailView view, int color) {
    view.shownColor = color;
  }

  /** Picks a colour. */
  public static void effectTypeIsVoIP(CustomColorPickerInspectorDetailView view, int color) {
    view.pickedColor = color;
  }
}
