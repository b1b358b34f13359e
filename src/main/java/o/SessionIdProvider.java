package o;

/** A PDF SDK configuration part (SDK internals under mangled names). */
public interface SessionIdProvider {
}
