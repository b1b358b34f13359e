package app;

public interface Resolver {
    ResolvedValue<?> resolve(LookupKey key);

    ResolvedValue<?> resolve(LookupKey key, ResolvedValue<?> value);

    void cancel(int level);

    void setListener(Listener listener);

    void clear();

    /**
     * The Q&A list's sort choice, which its sort menu sets (newest first until another is picked).
     */
    androidx.compose.runtime.MutableState<com.prirero.android.ui.livestream.state.QnASorting> getSorting();

    /**
     * Whether the Q&A panel is shown; dismissing it sets this to false.
     */
    androidx.compose.runtime.MutableState<Boolean> getVisible();

    /**
     * Callback registered through setListener; each value arrives via onValue.
     */
    interface Listener {
        void onValue(ResolvedValue<?> value);
    }
}
