/*
 * Renders an HTML tag by first visiting a block tag's children, then setting the spans from
 * getSpans over the tag's start-to-end range.
 */
package o;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpannableBuilder;

/** A tag handler that sets the spans it gives over the tag's text. */
public abstract class HtmlTagHandler extends SpanTagHandler {
    /**
     * May return a single span or an array of spans, which setSpans spreads over the range.
     */
    public abstract Object getSpans(MarkwonConfiguration configuration, RenderProps props, HtmlTag tag);

    @Override
    public void handle(MarkwonVisitor visitor, HtmlTagRenderer renderer, HtmlTag tag) {
        if (tag.isBlock()) {
            visitChildren(visitor, renderer, tag.getAsBlock());
        }
        Object spans = getSpans(visitor.configuration(), visitor.renderProps(), tag);
        SpannableBuilder.setSpans(visitor.builder(), spans, tag.start(), tag.end());
    }
}
