/*
 * Error listener that discards every exception passed to onError without acting on it.
 */
package o;

public final class NoOpErrorListener implements ErrorListener {
    @Override
    public final void onError(Exception exception) {
    }
}
