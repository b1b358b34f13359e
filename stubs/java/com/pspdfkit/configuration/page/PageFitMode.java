// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.configuration.page;

public enum PageFitMode {
  FIT_TO_SCREEN
}
