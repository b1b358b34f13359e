package o;

/** A source that can be attached to an operation queue. */
public interface AttachableSource<T> {
}
