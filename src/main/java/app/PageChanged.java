/*
 * A value-style viewer event that carries a page index; equality, hash and text form all depend on
 * the index alone.
 */
package app;

public final class PageChanged extends ViewerEvent {
  final int index;

  public PageChanged(int index) {
    super(null);
    this.index = index;
  }

  @Override
  public final String toString() {
    return (new java.lang.StringBuilder("PageChanged(index=")).append(index).append(')').toString();
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(index);
  }

  @Override
  public final boolean equals(Object o) {
    // Two events with the same index are equal, for example PageChanged(3) and another
    // PageChanged(3), which keeps equals consistent with hashCode.
    if (this != o) {
      if (o instanceof PageChanged) {
        return index == ((PageChanged) o).index;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
