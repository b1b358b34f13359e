/*
 * Holds the Listener type; its private constructor prevents any instance.
 */
package app;

public final class Tracker {
    private Tracker() {
    }

    public interface Listener {
        void onEvent(Object payload);
    }
}
