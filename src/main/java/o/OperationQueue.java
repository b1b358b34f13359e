package o;

/** A queue of operations of type T. */
public interface OperationQueue<T> {
}
