package o;

/** A value that can be merged with another of its kind. */
public interface Mergeable {
    /** Creates values and merges two of them. */
    interface Factory {
    }
}
