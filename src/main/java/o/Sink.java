package o;

/** Where the outcome of a dispatched request goes. */
public interface Sink {
}
