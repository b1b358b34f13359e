// Stand-in for the PDF SDK, which no registry serves; the property inspector row that picks a font:
// the font shown, and the listener told a picked font.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.widget.FrameLayout;

import o.FontItem;

public class FontPickerInspectorView extends FrameLayout {
  /** Told the font picked in the font list. */
  public interface BuiltInFictitiousFunctionClassFactory {
    void onFontSelected(FontItem font);
  }

  /** The font shown. */
  public FontItem font;

  public FontPickerInspectorView(Context context) {
    super(context);
  }

  /** Shows a font, picked by the user or not. */
  public void native_onBookmarkMouseUpEvent(FontItem font, boolean fromUser) {
    this.font = font;
  }
}
