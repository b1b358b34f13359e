// Stand-in for the PDF SDK, which no registry serves; the property views of the annotation editing
// inspector for a selected annotation. The stand-in inspector has no property views, so there are
// none for any annotation and it is never shown.
package com.pspdfkit.internal;

import java.util.Collections;
import java.util.List;

import o.AnnotationBase;
import o.AnnotationEditingCallback;
import o.InspectorView;

public class x0 {
  private final AnnotationEditingCallback host;

  public x0(AnnotationEditingCallback host) {
    this.host = host;
  }

  /** The property views for an annotation (none). */
  public List<InspectorView> b(AnnotationBase annotation) {
    return Collections.emptyList();
  }

  /** Whether the annotation has properties to inspect (no). */
  public boolean c(AnnotationBase annotation) {
    return false;
  }
}
