/*
 * A single-method predicate that decides whether a value of type T passes.
 */
package app;

public interface Condition<T> {
    boolean test(T t);
}
