// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.datastructures;

/** Selected text and the page it is on. */
public final class TextSelection {
  public final String text;
  public final int pageIndex;

  public TextSelection(String text, int pageIndex) {
    this.text = text;
    this.pageIndex = pageIndex;
  }
}
