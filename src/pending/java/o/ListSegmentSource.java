package o;

import java.util.Collections;
import java.util.List;

/**
 * Treats the whole list as a single segment starting at offset 0.
 */
final class ListSegmentSource implements SegmentSource {
   private final List<Segment> segments;

   public ListSegmentSource(List<Segment> segments) {
      this.segments = segments;
   }

   @Override
   public final List<Segment> getItems(long time) {
      // A negative time gets no segments; any time from 0 on gets the whole list.
      return time >= 0L ? this.segments : Collections.<Segment>emptyList();
   }

   @Override
   public final long getSegmentOffset(int index) {
      // Only index 0 is valid, and its offset is 0.
      if (index != 0) {
         throw new IllegalArgumentException();
      } else {
         return 0L;
      }
   }

   @Override
   public final int indexFor(long time) {
      byte result;
      if (time < 0L) {
         result = 0;
      } else {
         result = -1;
      }

      return result;
   }

   @Override
   public final int getSegmentCount() {
      return 1;
   }
}
