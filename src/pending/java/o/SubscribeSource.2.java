package o;

/**
 * Pushes values into the given emitter. It may throw, so callers must handle exceptions.
 */
public interface SubscribeSource<T> {
    void subscribe(Emitter<T> emitter) throws Exception;
}
