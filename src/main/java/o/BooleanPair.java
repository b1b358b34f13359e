/*
 * Mutable holder for two public boolean flags with no behaviour of its own.
 */
package o;

public final class BooleanPair {
    public boolean second;
    public boolean first;
}
