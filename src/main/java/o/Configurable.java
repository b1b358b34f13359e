package o;

/** A PDF SDK configuration part (SDK internals under mangled names); Chainable is its builder side. */
public interface Configurable {
    interface Chainable<T> {
    }
}
