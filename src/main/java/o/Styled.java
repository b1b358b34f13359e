package o;

/** A PDF SDK configuration part (SDK internals under mangled names); Setter is its builder side; nothing calls a member of it. */
public interface Styled {
    interface Setter<T> {
    }
}
