package o;

public final class SubtitleCenterCallback implements ListenerList.Event {
  public final PlayerListener.EventInfo effect;
  public final int value;

  public SubtitleCenterCallback(PlayerListener.EventInfo eventInfo, int value) {
    effect = eventInfo;
    this.value = value;
  }

  @Override
  public final void invoke(Object target) {
    PlayerListener.EventInfo eventInfo = effect;
    int id = value;
    ((PlayerListener) target).onEvent(eventInfo, id);
  }
}
