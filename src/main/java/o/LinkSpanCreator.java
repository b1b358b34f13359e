/*
 * Builds the Markwon span for a rendered link from the destination stored in the render props,
 * using the configured theme and link resolver.
 */
package o;

import io.noties.markwon.SpanFactory;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.Prop;
import io.noties.markwon.core.MarkwonTheme;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.LinkSpan;

public final class LinkSpanCreator implements SpanFactory {
    @Override
    public final Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        MarkwonTheme theme = configuration.theme();
        Prop<String> prop = CoreProps.LINK_DESTINATION;
        Object destination = props.get(prop);
        if (destination != null) {
            return new LinkSpan(theme, (String) destination, configuration.linkResolver());
        }
        // A link rendered without a destination fails at once with an exception named after the
        // property.
        throw new NullPointerException(prop.name());
    }
}
