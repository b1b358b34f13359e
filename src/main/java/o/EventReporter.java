package o;

/** Reports events to its callbacks through a dispatcher. */
public final class EventReporter {
    private EventReporter() {
    }

    /** Is told of an event: its surface, style and listener. */
    public interface Callback {
        void onEvent(int surface, long style, long listener);

        /** Dispatches events to the callbacks of its entries. */
        final class Dispatcher {
            /** One callback of the dispatcher. */
            public static final class Entry {
                public final Callback callback;

                public Entry(Callback callback) {
                    this.callback = callback;
                }
            }
        }
    }
}
