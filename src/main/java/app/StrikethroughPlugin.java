/*
 * Adds strikethrough rendering to Markwon in three linked stages. The parser gets a
 * StrikethroughExtension, so markdown yields StrikethroughNode elements. The visitor renders each
 * such node's children and marks their range. The spans factory supplies the StrikethroughSpan
 * applied to that range. All three registrations are needed: the factory is only used when the
 * visitor calls setSpansForNode for this node class.
 */
package app;
import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import org.commonmark.node.Node;
import org.commonmark.parser.Parser;

import android.text.style.StrikethroughSpan;

import java.util.Collections;

public final class StrikethroughPlugin extends AbstractMarkwonPlugin {

    @Override
    public final void configureParser(Parser.Builder builder) {
        // Registers the extension as a singleton set, alongside any extensions already on the
        // builder.
        builder.extensions(Collections.singleton(new StrikethroughExtension()));
    }

    @Override
    public final void configureSpansFactory(MarkwonSpansFactory.Builder builder) {
        final StrikethroughPlugin plugin = this;
        builder.setFactory(StrikethroughNode.class, new SpanFactory() {
            @Override
            public final Object getSpans(MarkwonConfiguration config, RenderProps props) {
                // A fresh span is created on every call, ignoring config and props, so each
                // struck-through range gets its own span object.
                return new StrikethroughSpan();
            }
        });
    }

    @Override
    public final void configureVisitor(MarkwonVisitor.Builder builder) {
        final StrikethroughPlugin plugin = this;
        builder.on(StrikethroughNode.class, new MarkwonVisitor.NodeVisitor() {
            @Override
            public final void visit(MarkwonVisitor visitor, Node node) {
                StrikethroughNode strikethrough = (StrikethroughNode) node;
                // Remember where the node starts so the span covers all of its children
                int length = visitor.length();
                visitor.visitChildren((Node) strikethrough);
                // Applies the factory's span from the saved start to the current end; a node with
                // no children gives start equal to end.
                visitor.setSpansForNode(strikethrough, length);
            }
        });
    }
}
