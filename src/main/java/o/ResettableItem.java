package o;

/** An item that can be reset for reuse. */
public interface ResettableItem {
    void reset();
}
