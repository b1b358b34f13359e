// Stand-in for the PDF SDK, which no registry serves; where an image is placed on a new page.
package com.pspdfkit.document.processor;

public enum PagePosition {
  TOP_LEFT,
  TOP,
  TOP_RIGHT,
  LEFT,
  CENTER,
  RIGHT,
  BOTTOM_LEFT,
  BOTTOM,
  BOTTOM_RIGHT
}
