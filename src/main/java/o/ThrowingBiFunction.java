/*
 * Two-argument function from L and R to T whose apply may throw any checked exception to its
 * caller.
 */
package o;

public interface ThrowingBiFunction<L, R, T> {
    public T apply(L lhs, R rhs) throws Exception;

}
