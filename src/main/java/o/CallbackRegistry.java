package o;

/** Holds callbacks told of an event. */
public final class CallbackRegistry {
    private CallbackRegistry() {
    }

    public interface Callback {
        void onEvent();
    }
}
