/*
 * Presents a fixed list of cues as a subtitle with exactly one event, at time 0. The whole list
 * applies from time 0 onward, and nothing applies before it.
 */
package o;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;
import java.util.Collections;
import java.util.List;

final class ListSegmentSource implements Subtitle {
   private final List<Cue> segments;

   public ListSegmentSource(List<Cue> segments) {
      this.segments = segments;
   }

   @Override
   public final List<Cue> getCues(long time) {
      // Any negative time falls before the single event and gets an empty list.
      return time >= 0L ? this.segments : Collections.<Cue>emptyList();
   }

   @Override
   public final long getEventTime(int index) {
      // Only index 0 exists, matching the count of 1.
      if (index != 0) {
         throw new IllegalArgumentException();
      } else {
         return 0L;
      }
   }

   @Override
   public final int getNextEventTimeIndex(long time) {
      byte result;
      // Before time 0 the next event is index 0; from time 0 on there is none, which -1 signals.
      if (time < 0L) {
         result = 0;
      } else {
         result = -1;
      }

      return result;
   }

   @Override
   public final int getEventTimeCount() {
      return 1;
   }
}
