/*
 * Single-method callback, called with no arguments to signal an event.
 */
package o;

public interface EventCallback {
    void onEvent();
}
