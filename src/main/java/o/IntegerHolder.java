/*
 * Holds one mutable, nullable Integer in a public field for callers to share.
 */
package o;

public final class IntegerHolder
{
    public Integer value;
}
