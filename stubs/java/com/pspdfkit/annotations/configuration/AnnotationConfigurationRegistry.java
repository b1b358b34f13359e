// Stand-in for the PDF SDK, which no registry serves; the annotation tools' configurations of a fragment.
// No tool is configured here, so every annotation type keeps the default properties, the note included.
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.annotations.AnnotationType;

public final class AnnotationConfigurationRegistry {
  /** Whether annotations of the type have the property. */
  public boolean isAnnotationPropertySupported(AnnotationType type, AnnotationProperty property) {
    return true;
  }
}
