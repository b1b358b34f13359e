package internal;

/** Runs an event's delivery off the caller's thread. */
public final class AsyncRunner {
}
