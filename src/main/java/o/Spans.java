package o;

/** The shared spans. */
public final class Spans {
    /** A span that records nothing. */
    public static final Span NOOP = new NoopSpan();

    private Spans() {
    }
}
