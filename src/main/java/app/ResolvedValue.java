package app;

/** A value a Resolver found. */
public interface ResolvedValue<T> {
    T get();
}
