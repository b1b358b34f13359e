/*
 * Declares a single query that reports whether the implementing object is active.
 */
package o;

public interface Caller {
    boolean isActive();
}
