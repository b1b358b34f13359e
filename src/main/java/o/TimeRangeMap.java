/*
 * Extends SeekIndex with a time-to-position lookup and a duration. Unseekable maps every time to
 * position 0 and reports a duration of -1.
 */
package o;

interface TimeRangeMap extends SeekIndex {
  long positionForTimeUs(long timeUs);

  long durationUs();

  public static final class Unseekable extends SeekIndex.Unsupported implements TimeRangeMap {
    public Unseekable() {
      super(-9223372036854775807L);
    }

    @Override
    public final long positionForTimeUs(long timeUs) {
      return 0L;
    }

    @Override
    public final long durationUs() {
      return -1L;
    }
  }
}
