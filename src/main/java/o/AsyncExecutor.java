package o;

/** Runs an action's work off the caller's thread. */
public final class AsyncExecutor {
}
