package app;

/** A PDF SDK configuration builder part (SDK internals under mangled names); T is the builder its setters return. */
public interface EventBuilder<T> {
}
