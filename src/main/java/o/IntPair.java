/*
 * Mutable holder for two int values, first and second.
 */
package o;

public final class IntPair {
    public int first;
    public int second;
}
