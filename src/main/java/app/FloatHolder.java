/*
 * Mutable holder for a single float that callers read and write directly.
 */
package app;

public final class FloatHolder {
    public float value;
}
