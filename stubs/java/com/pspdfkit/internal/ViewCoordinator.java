// Stand-in for the PDF SDK, which no registry serves; the coordinator of the document's page views: the
// transformation from a page's coordinates to the view's. No page is laid out here, so page
// coordinates are the view's.
package com.pspdfkit.internal;

import android.graphics.Matrix;

public class ViewCoordinator {
  public void a(int pageIndex, Matrix out) {
    out.reset();
  }
}
