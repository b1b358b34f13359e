package o;

/** A PDF SDK configuration part (SDK internals under mangled names); nothing calls a member of it. */
public interface Identifiable {
}
