// Stand-in for the PDF SDK, which no registry serves; turns a document's text into the reader view's
// HTML. No page text is read here, so the HTML has an empty body.
package com.pspdfkit.internal;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.PdfReaderView;

public final class jl {
  private final PdfDocument document;

  public jl(PdfDocument document, PdfReaderView view) {
    this.document = document;
  }

  public String a() {
    return "<html><body></body></html>";
  }
}
