/*
 * Flag that always reports enabled and does nothing when ready.
 */
package o;

public final class AlwaysEnabledFlag implements Flag {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onReady() {
    }
}
