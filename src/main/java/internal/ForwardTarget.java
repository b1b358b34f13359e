package internal;

/** Where a ForwardReceiver forwards a request to. */
public interface ForwardTarget {
}
