package o;

/**
 * Maps a value to another (MappingIterator).
 */
public interface ValueMapper<T, R> {
    R apply(T value);
}
