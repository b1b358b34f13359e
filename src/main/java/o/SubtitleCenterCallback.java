/*
 * Captures an event info and an integer so a listener list can deliver them, casting each target
 * to PlaybackListener and calling onEvent.
 */
package o;

public final class SubtitleCenterCallback implements ListenerList.Event {
  public final PlaybackListener.EventInfo effect;
  public final int value;

  public SubtitleCenterCallback(PlaybackListener.EventInfo eventInfo, int value) {
    effect = eventInfo;
    this.value = value;
  }

  @Override
  public final void invoke(Object target) {
    PlaybackListener.EventInfo eventInfo = effect;
    int id = value;
    ((PlaybackListener) target).onEvent(eventInfo, id);
  }
}
