package internal;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import java.util.Collection;

/** Gives the spans for the HTML tags it supports. */
public abstract class TagHandler {
    public abstract Object getSpans(MarkwonConfiguration configuration, RenderProps props, HtmlTag tag);

    public abstract Collection<String> getSupportedTags();
}
