package app;

/** The context the bytes of a handling chain pass through. */
public interface DataContext {
}
