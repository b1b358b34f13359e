/*
 * Singleton span context that carries no trace: its trace id and span id are both empty strings.
 */
package o;

final class NoopSpanContext implements SpanContext {
    static final NoopSpanContext INSTANCE = new NoopSpanContext();

    @Override
    public final String toString() {
        return "NoopSpanContext";
    }

    @Override
    public final String getTraceId() {
        return "";
    }

    @Override
    public final String getSpanId() {
        return "";
    }
}
