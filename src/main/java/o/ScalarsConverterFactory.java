/*
 * Converts between positions and times by linear interpolation over two parallel reference arrays.
 * timesUs is searched by position and values holds the matching times: timeAt converts the result
 * with TimeUtils.toMicros, while pointsAt converts its query with TimeUtils.toMillis and searches
 * values. Both arrays are read at the same index, so they must be non-empty and of equal length.
 */
package o;

import android.util.Pair;

final class ScalarsConverterFactory implements PositionMapper {
   private final long[] timesUs;
   private final long[] values;
   private final long durationUs;

   ScalarsConverterFactory(long[] timesUs, long[] values, long durationUs) {
      this.timesUs = timesUs;
      this.values = values;
      long resolvedDuration = durationUs;
      // When this sentinel is passed, the duration comes from the last entry of values.
      if (durationUs == -9223372036854775807L) {
         resolvedDuration = TimeUtils.toMicros(values[values.length - 1]);
      }

      this.durationUs = resolvedDuration;
   }

   @Override
   public final long timeAt(long position) {
      return TimeUtils.toMicros((Long)interpolate(position, this.timesUs, this.values).second);
   }

   @Override
   public final long getDuration() {
      return this.durationUs;
   }

   @Override
   public final boolean isSeekable() {
      return true;
   }

   @Override
   public final SeekTable.Points pointsAt(long timeUs) {
      // The query is clamped to [0, durationUs] before the search, so out-of-range times map to
      // the ends.
      Pair point = interpolate(TimeUtils.toMillis(TimeUtils.clamp(timeUs, 0L, this.durationUs)), this.values, this.timesUs);
      return new SeekTable.Points(new TimedPosition(TimeUtils.toMicros((Long)point.first), (Long)point.second));
   }

   @Override
   public final long getEndPosition() {
      return -1L;
   }

   // linear interpolation between the reference points surrounding x
   private static Pair<Long, Long> interpolate(long x, long[] xs, long[] ys) {
      int index = TimeUtils.floorIndex(xs, x, true);
      long x1 = xs[index];
      long y1 = ys[index];
      ++index;
      // At or past the last reference point, that point is returned as is, with no extrapolation.
      if (index == xs.length) {
         return Pair.create(x1, y1);
      } else {
         double fraction = 0.0D;
         // Equal neighbouring keys would divide by zero, so the fraction stays 0 and the result is
         // y1.
         if (xs[index] != x1) {
            fraction = ((double)x - x1) / (double)(xs[index] - x1);
         }

         // Example: xs {0,100}, ys {0,1000}, x=25 gives a fraction of 0.25 and a y of 250. The
         // first element is the query x, not x1, and the cast truncates toward zero.
         return Pair.create(x, (long)(fraction * (double)(ys[index] - y1)) + y1);
      }
   }
}
