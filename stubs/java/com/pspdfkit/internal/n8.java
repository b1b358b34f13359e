// Stand-in for the PDF SDK, which no registry serves; a page rotation turned the other way.
package com.pspdfkit.internal;

public final class n8 {
  private n8() {
  }

  /** The rotation in degrees that undoes the given one (0, 90, 180, 270). */
  public static int a(int rotation) {
    return (360 - rotation % 360) % 360;
  }
}
