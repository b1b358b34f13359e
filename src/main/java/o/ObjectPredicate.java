/*
 * Single test on an arbitrary object, giving true or false for that value.
 */
package o;

public interface ObjectPredicate {
    boolean test(Object value);
}
