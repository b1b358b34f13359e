/*
 * A Subtitle with a single event time at 0 whose cue list is the same for every position.
 */
package o;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;

import java.util.List;

final class StaticItemSource implements Subtitle {
   private final List<Cue> items;

   public StaticItemSource(List<Cue> items) {
      this.items = items;
   }

   @Override
   public final List<Cue> getCues(long viewType) {
      return this.items;
   }

   @Override
   public final long getEventTime(int position) {
      return 0L;
   }

   @Override
   public final int getNextEventTimeIndex(long positionStart) {
      return -1;
   }

   @Override
   public final int getEventTimeCount() {
      return 1;
   }
}
