package o;

/** A recommended item, as a KeyEventListener2 receives them. */
public class TrackItem {
}
