/*
 * Keeps one shared switch per string key, each with its own enabled flag.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;

/** The on/off switches, by key. */
public final class EnableRegistry {
    private static final ConcurrentHashMap<String, EnableRegistry> ENTRIES = new ConcurrentHashMap<>();
    private volatile boolean enabled;

    private EnableRegistry() {
    }

    public static EnableRegistry forKey(String key) {
        // computeIfAbsent creates at most one instance per key, even under concurrent calls; a
        // null key throws.
        return ENTRIES.computeIfAbsent(key, k -> new EnableRegistry());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
