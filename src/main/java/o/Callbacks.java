package o;

/**
 * Callback shapes: a Consumer takes the object it is handed; the listener roles a selection control's callbacks take.
 */
public final class Callbacks {
    private Callbacks() {
    }

    public interface Consumer {
        void accept(Object value);
    }

    /** Hears a value being chosen. */
    public interface ValueListener {
    }

    /** Hears buttons being added. */
    public interface ButtonListener {
    }
}
