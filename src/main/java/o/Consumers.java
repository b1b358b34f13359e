package o;

/** Consumers of events. */
public final class Consumers {
    private Consumers() {
    }

    /** Is told of each event. */
    public interface Callback {
        void onEvent(Object obj);
    }
}
