package o;

/**
 * The entry a LongMath gives for a value.
 */
public class LongEntry {
}
