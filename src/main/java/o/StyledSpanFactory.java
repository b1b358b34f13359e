/*
 * Markwon span factory that builds a new StyledSpan from the configuration's theme on every call
 * and does not read the render properties.
 */
package o;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public final class StyledSpanFactory implements SpanFactory {
    @Override
    public final Object getSpans(MarkwonConfiguration configuration, RenderProps renderProps) {
        return new StyledSpan(configuration.theme());
    }
}
