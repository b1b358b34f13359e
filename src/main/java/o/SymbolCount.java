/*
 * A mutable pair of a character and an int, both public.
 */
package o;

public final class SymbolCount {
    public int count;
    public char symbol;
}
