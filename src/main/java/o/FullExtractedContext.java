package o;

/** A propagated context carrying trace and span ids, not only tags. */
public interface FullExtractedContext extends PropagatedContext {
}
