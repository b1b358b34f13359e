package o;

/** A scroll position held by a span's state. */
public class ScrollState {
}
