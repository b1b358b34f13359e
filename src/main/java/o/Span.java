package o;

/** A span of a trace with its context. */
public interface Span extends BaseSpan {
    SpanContext context();
}
