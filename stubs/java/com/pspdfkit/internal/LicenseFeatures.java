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

  /** Whether annotations of the type may be created: only with the annotations component licensed (the stand-in's configuration limits no type). */
  public boolean a(com.pspdfkit.configuration.PdfConfiguration configuration, com.pspdfkit.annotations.AnnotationType type) {
    return a();
  }

  /** Whether the annotation tool may be used: only with the annotations component licensed (the stand-in's configuration limits no tool). */
  public boolean a(com.pspdfkit.configuration.PdfConfiguration configuration, com.pspdfkit.ui.special_mode.controller.AnnotationTool tool) {
    return a();
  }

  /** Whether the annotation editing feature is licensed. */
  public boolean d() {
    return false;
  }

  /** Whether the licence lets annotations only be removed (the remove tool). */
  public boolean s() {
    return false;
  }

  /** Whether the annotations component is licensed. */
  public boolean a() {
    return false;
  }
}
