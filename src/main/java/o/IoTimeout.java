package o;

/** How long an I/O call may block; 0 means no limit. */
public class IoTimeout {
    public long timeoutNanos;
}
