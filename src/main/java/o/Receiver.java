package o;

/** Receives keys. */
public interface Receiver {
    void receive(Key key);

    /** A key a receiver receives. */
    interface Key {
    }
}
