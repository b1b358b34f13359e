package o;

/**
 * Told when RangeValueStore drops a value.
 */
public interface ValueReleaser<V> {
    void release(V value);
}
