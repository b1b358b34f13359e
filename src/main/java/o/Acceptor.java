package o;

/** Accepts a value handed to it. */
public interface Acceptor {
    void accept(Object value);
}
