package o;

/** The result of a KeyedFactory, of keys T and values Y. */
public interface KeyedResult<T, Y> {
}
