// Stand-in for the PDF SDK, which no registry serves; a quadrilateral: four corners (a,b), (c,d),
// (e,f), (g,h).
package com.pspdfkit.internal;

public final class rk {
  public final float a;
  public final float b;
  public final float c;
  public final float d;
  public final float e;
  public final float f;
  public final float g;
  public final float h;

  public rk(float a, float b, float c, float d, float e, float f, float g, float h) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }
}
