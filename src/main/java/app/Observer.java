package app;

/**
 * Observer callbacks: a Callback accepts the observed object (ConnectivityAdapter).
 */
public final class Observer {
    private Observer() {
    }

    public interface Callback {
        void accept(Object value);
    }
}
