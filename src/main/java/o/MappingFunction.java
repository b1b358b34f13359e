package o;

/** Maps one value to another. */
public interface MappingFunction<T, R> {
    R apply(T value);
}
