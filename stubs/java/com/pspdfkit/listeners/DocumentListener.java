// Stand-in for the PDF SDK, which no registry serves; told when a document is loaded and when
// the page changes.
package com.pspdfkit.listeners;

import com.pspdfkit.document.PdfDocument;

public interface DocumentListener {
  default void onDocumentLoaded(PdfDocument document) {}

  default void onDocumentLoadFailed(Throwable exception) {}

  default void onPageChanged(PdfDocument document, int pageIndex) {}
}
