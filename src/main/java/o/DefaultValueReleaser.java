package o;

/**
 * The releaser of a RangeValueStore made without one: dropped values need nothing done.
 */
final class DefaultValueReleaser<V> implements ValueReleaser<V> {
    @Override
    public void release(V value) {
    }
}
