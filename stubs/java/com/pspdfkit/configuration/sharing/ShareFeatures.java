// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.configuration.sharing;

public enum ShareFeatures {
  FREE_TEXT_ANNOTATION_SHARING,
  NOTE_ANNOTATION_SHARING,
  EMBEDDED_FILE_SHARING,
  IMAGE_SHARING,
  SOUND_SHARING
}
