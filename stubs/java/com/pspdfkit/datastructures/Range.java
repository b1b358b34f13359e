// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.datastructures;

/** A run of items: where it starts and how many. */
public class Range {
  private final int startPosition;
  private final int length;

  public Range(int startPosition, int length) {
    this.startPosition = startPosition;
    this.length = length;
  }

  public int getStartPosition() {
    return startPosition;
  }

  public int getLength() {
    return length;
  }
}
