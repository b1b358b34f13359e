package o;

/** Callbacks of the bindings. */
public final class Callbacks {
    private Callbacks() {
    }

    /** Accepts an object. */
    public interface Consumer {
        void accept(Object object);
    }
}
