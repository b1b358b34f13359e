// Stand-in for the PDF SDK, which no registry serves; its double-page layout checks.
package com.pspdfkit.internal;

public final class ge {
  private ge() {
  }

  /** Whether the page stands alone in its spread: the cover, or a last page left without a partner. */
  public static boolean a(int pageIndex, boolean coverPage, int pageCount) {
    if (coverPage && pageIndex == 0) {
      return true;
    }
    int position = coverPage ? pageIndex + 1 : pageIndex;
    int total = coverPage ? pageCount + 1 : pageCount;
    return position == total - 1 && total % 2 == 1;
  }

  /** Whether the page is the right-hand one of its spread (the left-hand one when bound at the right edge). */
  public static boolean a(int pageIndex, boolean coverPage, boolean rightEdge) {
    boolean second = (coverPage ? pageIndex + 1 : pageIndex) % 2 == 1;
    return second != rightEdge;
  }
}
