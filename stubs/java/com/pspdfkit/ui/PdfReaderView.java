// Stand-in for the PDF SDK, which no registry serves; the reader (reflow) view: the document shown as
// HTML in a web view. The members with obfuscated names are the ones its callbacks read: the HTML
// built once, the document, and the text colour used to style it.
package com.pspdfkit.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.pspdfkit.document.PdfDocument;

public class PdfReaderView extends FrameLayout {
  /** The HTML of the document, once built. */
  public String BuiltInFictitiousFunctionClassFactory;
  /** The document shown. */
  public PdfDocument ProtoBufTypeBuilder;
  /** The text colour of the HTML. */
  public int effectTypeIsVoIP;

  public PdfReaderView(Context context) {
    super(context);
  }

  /** Styles the HTML with the text colour and keeps it. */
  public String aGH_(int textColor, String html) {
    String color = String.format("#%06X", 0xFFFFFF & textColor);
    BuiltInFictitiousFunctionClassFactory = "<div style=\"color:" + color + "\">" + html + "</div>";
    return BuiltInFictitiousFunctionClassFactory;
  }
}
