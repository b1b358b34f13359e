/*
 * Holds a four-element int array and a StringBuilder as private per-instance state.
 */
package o;

final class DigitBuffer {
    private final int[] digits = new int[4];
    private final java.lang.StringBuilder builder = new java.lang.StringBuilder();
}
