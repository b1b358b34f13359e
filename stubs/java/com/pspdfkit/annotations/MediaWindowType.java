// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.annotations;

public enum MediaWindowType {
  USE_ANNOTATION_RECTANGLE
}
