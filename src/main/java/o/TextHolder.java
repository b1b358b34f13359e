/*
 * Holds an AnnotatedText. hasText is true only when the text is non-null and has non-zero length.
 */
package o;

public interface TextHolder {

    void setText(final AnnotatedText text);

    AnnotatedText getText();

    default boolean hasText() {
        final AnnotatedText text = getText();
        return text != null && ((CharSequence) text).length() > 0;
    }
}
