/*
 * Every method synchronizes on this object, so deferreds and positions can be added and read from
 * several threads.
 */
package o;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** Collects a pipeline's deferred items and the position set for each sink. */
public final class PipelineState {
    private final List<Object> deferreds = new ArrayList<>();
    /**
     * Keyed by reference identity, so two equal but distinct Sink objects keep separate positions.
     */
    private final Map<Sink, Long> positions = new IdentityHashMap<>();

    public synchronized void addAll(Iterable<?> items) {
        for (Object item : items) {
            deferreds.add(item);
        }
    }

    public synchronized void setPosition(Sink sink, long position) {
        positions.put(sink, position);
    }

    public synchronized List<Object> deferreds() {
        // Returns a copy, so callers can iterate without the lock while items keep arriving.
        return new ArrayList<>(deferreds);
    }

    public synchronized Long position(Sink sink) {
        // Null when no position was ever set for this sink.
        return positions.get(sink);
    }
}
