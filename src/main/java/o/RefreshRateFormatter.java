/*
 * Declares one method that maps a String to a CharSequence.
 */
package o;

public interface RefreshRateFormatter {
    CharSequence format(String csv);
}
