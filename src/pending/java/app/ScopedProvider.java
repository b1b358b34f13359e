/*
 * Memoizes a delegate provider: the first completed get stores the delegate's result in a volatile
 * field and drops the delegate, and later calls return that value without taking the lock.
 */
package app;

public final class ScopedProvider<T> implements ValueProvider<T> {
    /**
     * A private sentinel distinct from every real value, so a null result from the delegate still
     * counts as initialized.
     */
    private static final Object UNINITIALIZED = new Object();
    /**
     * Set to null once the value is stored, so this provider stops referencing the delegate.
     */
    private volatile ValueProvider<T> delegate;
    private volatile Object value;

    public ScopedProvider(ValueProvider<T> instanceProvider) {
        this.value = UNINITIALIZED;
        this.delegate = instanceProvider;
    }

    // Double-checked locking: the delegate is asked for the value only once.
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
        Object t = this.value;
        if (t == UNINITIALIZED) {
            synchronized (this) {
                t = this.value;
                if (t == UNINITIALIZED) {
                    t = this.delegate.get();
                    // Re-read because delegate.get may have re-entered get on this same thread and
                    // already stored a value. A different result, unless that value is a
                    // ReentrantMarker or the same object, is reported as a circular dependency.
                    Object t2 = this.value;
                    if (!(t2 == UNINITIALIZED || t2 instanceof ReentrantMarker || t2 == t)) {
                        java.lang.StringBuilder append = new java.lang.StringBuilder("Scoped provider was invoked recursively returning different results: ").append(t2).append(" & ");
                        append.append(t).append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(append.toString());
                    }
                    this.value = t;
                    this.delegate = null;
                }
            }
        }
        return (T) t;
    }
}
