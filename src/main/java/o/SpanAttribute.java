package o;

/** One attribute (key and value) of a span. */
public interface SpanAttribute {
}
