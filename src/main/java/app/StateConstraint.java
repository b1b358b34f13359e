package app;

/** A PDF SDK configuration part (SDK internals under mangled names); Builder is its builder side; nothing calls a member of it. */
public interface StateConstraint {
    interface Builder<T> {
    }
}
