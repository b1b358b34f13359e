package o;

/** A payload, known by its key. */
public class Payload {
    /** The key of a payload. */
    public static final class Key {
    }
}
