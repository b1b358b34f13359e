/*
 * A two-argument predicate whose test may throw any exception, checked or not.
 */
package app;

public interface BiCondition<T1, T2> {
    boolean test(T1 t1, T2 t2) throws Exception;
}
