// Stand-in for the PDF SDK, which no registry serves; the property inspector row that picks a colour:
// its picker, the colour shown, and the listener told a picked colour. The members with obfuscated
// names are the ones its callbacks read.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.pspdfkit.internal.views.picker.a;

public class ColorPickerInspectorView extends FrameLayout {
  /** Told the colour picked in a row. */
  public interface effectTypeIsVoIP {
    void onColorPicked(ColorPickerInspectorView view, int color);
  }

  /** Sets up the picker's view once the row is laid out, or null. */
  public o.native_execSQL BuiltInFictitiousFunctionClassFactory;
  /** The colour picker. */
  public final a ProtoBufTypeBuilder;
  /** The colour shown. */
  public int findIgnoreUnknownProperties;
  private effectTypeIsVoIP listener;

  public ColorPickerInspectorView(Context context) {
    super(context);
    ProtoBufTypeBuilder = new a(context);
    addView(ProtoBufTypeBuilder.getView());
  }

  public void setColorPickedListener(effectTypeIsVoIP listener) {
    this.listener = listener;
  }

  /** Shows a colour; a colour the user picked is told to the listener. */
  public void setColor(int color, boolean fromUser) {
    findIgnoreUnknownProperties = color;
    if (fromUser && listener != null) {
      listener.onColorPicked(this, color);
    }
  }
}
