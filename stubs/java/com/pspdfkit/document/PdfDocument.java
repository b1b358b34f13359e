// Stand-in for the PDF SDK, which no registry serves; an opened document: its source and page
// count.
package com.pspdfkit.document;

import com.pspdfkit.document.providers.DataProvider;

public class PdfDocument {
  private final DataProvider source;
  private final int pageCount;

  public PdfDocument(DataProvider source, int pageCount) {
    this.source = source;
    this.pageCount = pageCount;
  }

  public int getPageCount() {
    return pageCount;
  }
}
