package o;

/**
 * Turns a string into the text to show.
 */
public interface CharSequenceFormatter {
    CharSequence format(String str);
}
