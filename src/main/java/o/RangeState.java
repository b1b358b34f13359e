package o;

public class RangeState {
  public int start = 0;
  public int end = 0;
  /**
   * Integer.MIN_VALUE marks a value as not set.
   */
  public int pendingStart = Integer.MIN_VALUE;
  public int pendingEnd = Integer.MIN_VALUE;
  public int fixedStart = 0;
  public int fixedEnd = 0;
  public boolean rtl = false;
  public boolean hasPending = false;

  /**
   * Set the range using the given pending values. Use {@link Integer#MIN_VALUE} to ignore certain values.
   *
   * @param pendingStart The pending start
   * @param pendingEnd   The pending end
   */
  public final void setPending(int pendingStart, int pendingEnd) {
    this.pendingStart = pendingStart;
    this.pendingEnd = pendingEnd;
    this.hasPending = true;

    // In rtl mode the ends swap: setPending(10, 30) gives start 30 and end 10. Unset values leave
    // the current field unchanged.
    if (this.rtl) {
      if (pendingEnd != Integer.MIN_VALUE) {
        this.start = pendingEnd;
      }
      if (pendingStart != Integer.MIN_VALUE) {
        this.end = pendingStart;
      }
    } else {
      if (pendingStart != Integer.MIN_VALUE) {
        this.start = pendingStart;
      }
      if (pendingEnd != Integer.MIN_VALUE) {
        this.end = pendingEnd;
      }
    }
  }

  /**
   * Set the range using the given fixed values. Use {@link Integer#MIN_VALUE} to
   * ignore certain values.
   *
   * @param start The start
   * @param end   The end
   */
  public final void setFixed(int start, int end) {
    // Fixed values clear the pending flag, ignore rtl and overwrite both the fixed and current
    // fields.
    this.hasPending = false;

    if (start != Integer.MIN_VALUE) {
      this.fixedStart = start;
      this.start = start;
    }
    if (end != Integer.MIN_VALUE) {
      this.fixedEnd = end;
      this.end = end;
    }
  }
}
