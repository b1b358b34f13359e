/*
 * A span builder that does nothing: starting a span returns the shared Spans.NOOP, and adding an
 * attribute ignores it and returns the same builder.
 */
package app;

import o.Span;
import o.SpanAttribute;
import o.SpanBuilder;
import o.Spans;
import o.Tracer;

final class NoopSpanBuilder implements SpanBuilder {
    @Override
    public final String toString() {
        return "NoopSpanBuilder";
    }

    @Override
    public final Span startSpan() {
        return Spans.NOOP;
    }

    @Override
    public final Tracer.Builder addAttribute(SpanAttribute attribute) {
        return this;
    }
}
