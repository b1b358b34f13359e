/*
 * Declares a nested listener with a single dismissal callback.
 */
package app;

public interface DismissListeners {

    interface Listener {
        void onDismissed();
    }
}
