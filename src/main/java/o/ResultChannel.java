package o;

/**
 * A channel that delivers a result (FutureChannel).
 */
public interface ResultChannel<R> {
}
