/*
 * A single-method function from a value of type T to a result of type R.
 */
package app;

public interface Transform<T, R> {
    R apply(T t);
}
