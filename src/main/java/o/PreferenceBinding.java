package o;

/** A binding of preferences that is cleared and reloaded when unbound from its source. */
public interface PreferenceBinding {
    void clear();

    void reload();

    boolean matches(BindingSource source);

    interface Listener {
        void onBeforeUnbind(PreferenceBinding binding);

        void onUnbind(PreferenceBinding binding, BindingSource source);
    }
}
