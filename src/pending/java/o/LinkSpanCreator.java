package o;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.LinkSpan;

public final class LinkSpanCreator implements SpanCreator {
    @Override
    public final Object createSpans(RenderConfiguration configuration, RenderProperties props) {
        SpanTheme theme = configuration.theme;
        PropKey prop = CoreProps.LINK_DESTINATION;
        Object destination = props.get(prop);
        if (destination != null) {
            return new LinkSpan(theme, (String) destination, configuration.linkResolver);
        }
        // A missing destination fails here with the prop name, and no link span is made without a
        // target.
        throw new NullPointerException(prop.name);
    }
}
