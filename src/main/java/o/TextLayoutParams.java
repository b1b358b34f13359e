package o;

/**
 * What a TextLayoutHelper builds a StaticLayout from.
 */
public class TextLayoutParams {
}
