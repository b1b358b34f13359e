/*
 * Callback whose onEvent ignores every event; it holds no state.
 */
package o;

public final class NoOpCallback implements CallbackRegistry.Callback {
    @Override
    public final void onEvent() {
    }
}
