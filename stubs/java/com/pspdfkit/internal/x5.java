// Stand-in for the PDF SDK, which no registry serves; holds the colour picker pager's page listener.
package com.pspdfkit.internal;

public final class x5 {
  private x5() {
  }

  /** Told the index of the page (or colour) now shown. */
  public interface d {
    void a(int index);
  }
}
