package o;

/** The state a PendingStateHolder is in (nothing reads more of it). */
public final class BuilderState {
}
