package o;

/** Accepts an item. */
public interface ItemConsumer {
    void accept(Object obj);
}
