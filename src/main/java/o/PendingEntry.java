package o;

/** An entry waiting in a PendingStateHolder for its value of type T. */
public final class PendingEntry<T> {
}
