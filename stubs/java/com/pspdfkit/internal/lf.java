// Stand-in for the PDF SDK, which no registry serves; its float helpers: the smallest and largest of
// some values.
package com.pspdfkit.internal;

public final class lf {
  private lf() {
  }

  public static float a(float... values) {
    float max = values[0];
    for (float value : values) {
      max = Math.max(max, value);
    }
    return max;
  }

  public static float b(float... values) {
    float min = values[0];
    for (float value : values) {
      min = Math.min(min, value);
    }
    return min;
  }
}
