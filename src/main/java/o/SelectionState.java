/*
 * Mutable holder for a selected flag plus an offset and a length, with no validation.
 */
package o;

public final class SelectionState {
    public boolean selected;
    public long offset;
    public long length;
}
