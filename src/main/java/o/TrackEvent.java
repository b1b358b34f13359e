package o;

/** An event of a tracked item, as a KeyEventListener2 receives it. */
public class TrackEvent {
}
