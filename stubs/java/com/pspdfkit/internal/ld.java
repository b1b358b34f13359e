// Stand-in for the PDF SDK, which no registry serves; the text of a page laid out: the text under
// rectangles. No page text is read here, so no text lies under any rectangle.
package com.pspdfkit.internal;

import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public class ld extends com.pspdfkit.document.PdfDocument {
  /** A document with no source and no pages. */
  public ld() {
    super(null, 0);
  }

  private final s1 annotationStore = new s1();

  /** The document's annotation store. */
  public Object c() {
    return annotationStore;
  }

  /** The pieces of text under the rectangles of a page (none here). */
  public List<String> a(int pageIndex, List<RectF> rects, boolean wholeWords) {
    return Collections.emptyList();
  }

  /** The pieces of text joined with line breaks. */
  public String a(List<String> pieces) {
    return String.join("\n", pieces);
  }
}
