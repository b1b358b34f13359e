package o;

/** Forwards two values of its properties. */
public interface ValuePairConsumer {
    void accept(Object first, Object second);

    /** The properties whose values are forwarded. */
    class Properties {
        public Object first;
        public Object second;
    }
}
