package o;

/** A span of a trace, with its sampling priority. */
public interface TraceSpan {
    void setPriority(int priority);
}
