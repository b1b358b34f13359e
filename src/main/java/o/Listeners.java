package o;

/** Listeners of list events. */
public final class Listeners {
    /** Gets each event. */
    public interface Listener {
        void onEvent(Object event);
    }
}
