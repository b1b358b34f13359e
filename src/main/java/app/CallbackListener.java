/*
 * A one-method listener that is invoked with no arguments.
 */
package app;

public interface CallbackListener {
    void onCallback();
}
