package o;

/**
 * Creates a new StyledSpan from the configuration theme on every call and ignores renderProps.
 */
public final class StyledSpanFactory implements SpanProvider {
    @Override
    public final Object getSpans(RenderConfiguration configuration, RenderProperties renderProps) {
        return new StyledSpan(configuration.theme);
    }
}
