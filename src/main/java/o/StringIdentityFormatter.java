/*
 * CharSequenceFormatter that returns the given string reference unchanged.
 */
package o;

public final class StringIdentityFormatter implements CharSequenceFormatter {
    @Override
    public final CharSequence format(String str) {
        return str;
    }
}
