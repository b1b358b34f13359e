/*
 * Presents a fixed list of cues as a subtitle with a single event at time 0, so getCues returns
 * the same list for every timestamp.
 */
package o;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;
import java.util.List;

final class FixedSegmentSource implements Subtitle {
  private final List<Cue> actions;

  public FixedSegmentSource(List<Cue> list) {
    actions = list;
  }

  @Override
  public final List<Cue> getCues(long l) {
    return actions;
  }

  @Override
  public final int getEventTimeCount() {
    return 1;
  }

  @Override
  public final int getNextEventTimeIndex(long l) {
    return -1;
  }

  @Override
  public final long getEventTime(int i) {
    return 0L;
  }
}
