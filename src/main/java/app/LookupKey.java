package app;

/** The key of a value a Resolver looks up. */
public interface LookupKey {
}
