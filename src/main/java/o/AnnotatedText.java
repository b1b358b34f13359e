package o;

/** A text with annotations, held by a TextHolder. */
public interface AnnotatedText {
}
