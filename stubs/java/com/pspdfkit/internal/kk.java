// Stand-in for the PDF SDK, which no registry serves; its document and annotation naming helpers.
package com.pspdfkit.internal;

import android.content.Context;

import com.pspdfkit.annotations.AnnotationType;

import o.SourceDocument;

public final class kk {
  private kk() {
  }

  /** The name a document's exported copy is given when none is asked for. */
  public static String a(Context context, SourceDocument document) {
    return "document";
  }

  /** The name an annotation type is shown by: its name in words ("Free text" for FREETEXT). */
  public static String a(AnnotationType type) {
    String name = type.name().replace('_', ' ').toLowerCase(java.util.Locale.ROOT);
    return Character.toUpperCase(name.charAt(0)) + name.substring(1);
  }

  /** The colour of an annotation (property 10), black where it has none. */
  public static int a(o.AnnotationBase annotation) {
    return annotation.properties.a(10, android.graphics.Color.BLACK);
  }

  /** Whether an annotation can carry a note: all but links, form widgets and screen annotations. */
  public static boolean n(o.AnnotationBase annotation) {
    AnnotationType type = annotation.getType();
    return type != null && type != AnnotationType.LINK && type != AnnotationType.WIDGET && type != AnnotationType.SCREEN;
  }
}
