/*
 * Callbacks for a reset, a stop and a start, none taking arguments.
 */
package app;

public interface StateListener {
    void onReset();

    void onStop();

    void onStart();
}
