package o;

/** A payload of an event, found by its key. */
public class Payload {
    /** The key a payload is registered under. */
    public static final class Key {
        public final String name;

        public Key(String name) {
            this.name = name;
        }
    }
}
