package o;

/** The base of a stream of values. */
public abstract class BaseStream<T> {
}
