package o;

/** The ids that place a span in its trace. */
public interface SpanContext {
    String getTraceId();

    String getSpanId();
}
