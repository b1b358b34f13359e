/*
 * Renders s and del HTML tags as strikethrough. handle first visits the children of block tags so
 * nested content is processed, then sets spans over the tag's start-to-end range. Which span is
 * used depends on a class-presence check made once when this class loads.
 */
package o;
import app.StrikethroughNode;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.SpannableBuilder;

import android.text.style.StrikethroughSpan;

import java.util.Arrays;
import java.util.Collection;

public final class StrikethroughTagHandler extends SpanTagHandler {

    /**
     * Set once in the static initializer, and true only when Class.forName found the named class.
     */
    private static final boolean hasDataSetObserverClass;

    // Detects whether the optional class is present on the classpath
    static {
        boolean z = false;
        try {
            Class.forName("o.unregisterDataSetObserver");
            z = true;
        } catch (Throwable unused) {
        }
        hasDataSetObserverClass = z;
    }

    @Override
    public final Collection<String> supportedTags() {
        String[] tags = new String[2];
        tags[0] = "s";
        tags[1] = "del";
        return Arrays.asList(tags);
    }

    @Override
    public final void handle(MarkwonVisitor visitor, HtmlTagRenderer renderer, HtmlTag tag) {
        if (tag.isBlock()) {
            visitChildren(visitor, renderer, tag.getAsBlock());
        }
        SpannableBuilder builder = visitor.builder();
        Object spans;
        // With the flag set, spans come from the factory the configuration registers for
        // StrikethroughNode, and spans stays null when no factory is registered. Otherwise a plain
        // StrikethroughSpan is created.
        if (hasDataSetObserverClass) {
            MarkwonConfiguration configuration = visitor.configuration();
            SpanFactory spanFactory = configuration.spansFactory().get(StrikethroughNode.class);
            spans = spanFactory == null ? null : spanFactory.getSpans(configuration, visitor.renderProps());
        } else {
            spans = new StrikethroughSpan();
        }
        SpannableBuilder.setSpans(builder, spans, tag.start(), tag.end());
    }
}
