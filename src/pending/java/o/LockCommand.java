package o;

/**
 * Delivers values of type T to the observer it is given.
 */
public interface LockCommand<T> {
    void subscribe(ValueObserver<? super T> observer);
}
