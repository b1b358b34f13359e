package app;

public interface Resolver {
    ResolvedValue<?> resolve(LookupKey key);

    ResolvedValue<?> resolve(LookupKey key, ResolvedValue<?> value);

    void cancel(int level);

    void setListener(Listener listener);

    void clear();

    /**
     * Callback registered through setListener; each value arrives via onValue.
     */
    interface Listener {
        void onValue(ResolvedValue<?> value);
    }
}
