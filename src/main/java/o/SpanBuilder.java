package o;

/** Builds and starts a span. */
public interface SpanBuilder extends Tracer.Builder {
    Span startSpan();
}
