package o;

/**
 * Stores a value under a typed key. The type parameter makes the value's type match the key.
 */
public interface ValueSetter {
    <T> void setValue(ValueKey<T> key, T value);
}
