// Stand-in for the PDF SDK, which no registry serves; which annotations may be copied to its clipboard:
// all but the ones that belong to the document's structure (form widgets, links, screens).
package com.pspdfkit.internal;

import com.pspdfkit.annotations.AnnotationType;

import o.AnnotationBase;

public final class AnnotationClipboardRules {
  /** Whether the annotation may be copied. */
  public boolean a(AnnotationBase annotation) {
    AnnotationType type = annotation.getType();
    return type != null && type != AnnotationType.WIDGET && type != AnnotationType.LINK && type != AnnotationType.SCREEN;
  }
}
