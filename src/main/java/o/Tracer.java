package o;

/** Makes the spans of traces. */
public interface Tracer {
    /** Builds a span with its attributes. */
    interface Builder {
        Builder addAttribute(SpanAttribute attribute);
    }
}
