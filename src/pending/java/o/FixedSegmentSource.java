package o;

import java.util.List;

final class FixedSegmentSource implements TimedCaptions {
  private final List<Caption> actions;

  public FixedSegmentSource(List<Caption> list) {
    actions = list;
  }

  @Override
  public final List<Caption> getCaptions(long l) {
    return actions;
  }

  @Override
  public final int getVersion() {
    return 1;
  }

  @Override
  public final int getNextEventIndex(long l) {
    return -1;
  }

  @Override
  public final long getEventTime(int i) {
    return 0L;
  }
}
