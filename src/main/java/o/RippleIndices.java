/*
 * Four mutable index slots, each starting at -1 until set.
 */
package o;

public final class RippleIndices {
    public int firstIndex = -1;
    public int fourthIndex = -1;
    public int secondIndex = -1;
    public int thirdIndex = -1;
}
