package o;

/** What a recorded call (BoundMethodCall.NamedCall) was made on. */
public interface CallOwner {
}
