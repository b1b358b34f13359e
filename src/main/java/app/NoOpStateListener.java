/*
 * Implements StateListener with empty onReset, onStop and onStart methods, so every state change
 * is ignored.
 */
package app;

final class NoOpStateListener implements StateListener {
    @Override
    public final void onReset() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
    }
}
