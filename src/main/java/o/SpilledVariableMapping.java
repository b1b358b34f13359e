/*
 * Mutable data holder pairing a register and a spill slot with an offset range.
 */
package o;

public final class SpilledVariableMapping {
    public int endOffset;
    public int registerIndex;
    public int spillSlot;
    public int startOffset;
}
