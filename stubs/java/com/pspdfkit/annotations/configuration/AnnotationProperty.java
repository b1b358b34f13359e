// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.annotations.configuration;

public enum AnnotationProperty {
  ANNOTATION_NOTE
}
