// Stand-in for the PDF SDK, which no registry serves; a PDF fragment's internals: its view coordinator
// and its annotation clipboard.
package com.pspdfkit.internal;

import com.pspdfkit.document.PdfDocument;

import java.util.function.Supplier;

public class FragmentInternal {
  private final ViewCoordinator viewCoordinator = new ViewCoordinator();
  private final PasteManager pasteManager;

  /** The internals of a fragment showing the given document (null until it is loaded). */
  public FragmentInternal(Supplier<PdfDocument> document) {
    this.pasteManager = new PasteManager(document);
  }

  public ViewCoordinator getViewCoordinator() {
    return viewCoordinator;
  }

  /** The annotation clipboard. */
  public PasteManager getPasteManager() {
    return pasteManager;
  }
}
