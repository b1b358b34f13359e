package app;

/** The listeners an event goes out to. */
public final class ListenerSet {
    private ListenerSet() {
    }

    /** What is done to each listener. */
    public interface Event {
        void invoke(Object listener);
    }

    public interface Listener {
        void onEvent(app.Event event);
    }

    /** One listener in the set. */
    public static final class Entry {
        public final Listener listener;

        public Entry(Listener listener) {
            this.listener = listener;
        }
    }
}
