/*
 * Clears a PreferenceBinding before unbinding, and on unbind clears and reloads it only when it
 * matches the given BindingSource.
 */
package o;

public final class UnbindPreferencesListener implements PreferenceBinding.Listener {
    @Override
    public final void onBeforeUnbind(PreferenceBinding rvHeaderViewHolder) {
        rvHeaderViewHolder.clear();
    }

    @Override
    public final void onUnbind(PreferenceBinding rvHeaderViewHolder, BindingSource adapterBuilder) {
        if (rvHeaderViewHolder.matches(adapterBuilder)) {
            rvHeaderViewHolder.clear();
            rvHeaderViewHolder.reload();
        }
    }
}
