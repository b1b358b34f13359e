package o;

/**
 * Callback shapes: a Consumer takes the object it is handed.
 */
public final class Callbacks {
    private Callbacks() {
    }

    public interface Consumer {
        void accept(Object value);
    }
}
