package app;

/** A list of listeners; each entry holds one. */
public class ListenerList {
    public interface Listener {
        void onEvent();
    }

    public static class Entry {
        public final Listener listener;

        public Entry(Listener listener) {
            this.listener = listener;
        }
    }
}
