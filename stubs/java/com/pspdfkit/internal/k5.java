// Stand-in for the PDF SDK, which no registry serves; turns a colour into the value an annotation's
// colour property holds.
package com.pspdfkit.internal;

public final class k5 {
  private k5() {
  }

  public static Object d(int color) {
    return Integer.valueOf(color);
  }
}
