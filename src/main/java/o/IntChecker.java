/*
 * Declares a single-method predicate that accepts a primitive int and returns a boolean.
 */
package o;

public interface IntChecker {
    boolean test(int value);
}
