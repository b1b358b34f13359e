/*
 * Mutable holder for four int edges: left, top, right, bottom.
 */
package o;

public final class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
