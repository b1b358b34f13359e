// Stand-in for the PDF SDK, which no registry serves; the page render settings of a configuration.
package com.pspdfkit.internal;

import com.pspdfkit.configuration.PdfConfiguration;

import app.PageRenderSettings;

public final class p5 {
  private p5() {
  }

  /** The settings pages are rendered with: no rotation set here, and not rotation aware. */
  public static PageRenderSettings c(PdfConfiguration configuration, ld document) {
    return new PageRenderSettings(0, false);
  }
}
