package o;

/** The argument of a recorded call (BoundMethodCall.NamedCall) or of a deferred computation (ResultCallable). */
public interface CallArgument {
}
