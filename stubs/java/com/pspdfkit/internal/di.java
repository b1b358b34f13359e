// Stand-in for the PDF SDK, which no registry serves; a source of values that hands each one to its
// registered callbacks. The stand-in's sources produce no values of their own.
package com.pspdfkit.internal;

public class di {
  /** Gets each value of a source. */
  public interface b {
    void a(di source, Object payload);
  }
}
