// Stand-in for the PDF SDK, which no registry serves; the features the SDK licence grants. The
// stand-in has no licence, so it grants none.
package com.pspdfkit.internal;

public final class LicenseFeatures {
  /** Whether the digital signature feature is licensed. */
  public boolean f() {
    return false;
  }

  /** Whether the licence lets a document be searched with the given configuration's features. */
  public boolean b(com.pspdfkit.configuration.PdfConfiguration configuration) {
    return false;
  }

  /** Whether the annotations component is licensed. */
  public boolean a() {
    return false;
  }
}
