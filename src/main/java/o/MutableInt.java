/*
 * A single public int that callers read and change in place; it starts at 0.
 */
package o;

public final class MutableInt {
    public int value;
}
