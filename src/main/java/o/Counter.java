/*
 * Holds one public mutable int, with no synchronization or accessors.
 */
package o;

public final class Counter {

    public int value;

}
