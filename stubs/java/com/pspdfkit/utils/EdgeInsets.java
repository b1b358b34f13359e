// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.utils;

/** Margins in PDF points; all zero by default. */
public final class EdgeInsets {
  public final float top;
  public final float left;
  public final float bottom;
  public final float right;

  public EdgeInsets() {
    this(0, 0, 0, 0);
  }

  public EdgeInsets(float top, float left, float bottom, float right) {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }
}
