// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.utils;

/** A page size in PDF points. */
public final class Size {
  public final float width;
  public final float height;

  public Size(float width, float height) {
    this.width = width;
    this.height = height;
  }
}
