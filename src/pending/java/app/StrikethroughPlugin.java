package app;
import io.noties.markwon.SpanFactory;

import android.text.style.StrikethroughSpan;

import java.util.Collections;

public final class StrikethroughPlugin extends BasePlugin {

    @Override
    public final void configureParser(NodeParser.Builder builder) {
        builder.extensions(Collections.singleton(new StrikethroughExtension()));
    }

    @Override
    public final void configureSpansFactory(SpansFactory.Builder builder) {
        final StrikethroughPlugin plugin = this;
        builder.setFactory(StrikethroughNode.class, new SpanFactory() {
            @Override
            public final Object getSpans(SpanConfig config, SpanProps props) {
                return new StrikethroughSpan();
            }
        });
    }

    @Override
    public final void configureVisitor(RenderVisitor.Builder builder) {
        final StrikethroughPlugin plugin = this;
        builder.on(StrikethroughNode.class, new RenderVisitor.NodeHandler() {
            @Override
            public final void visit(RenderVisitor visitor, Node node) {
                StrikethroughNode strikethrough = (StrikethroughNode) node;
                // Remember where the node starts so the span covers all of its children
                int length = visitor.length();
                visitor.visitChildren((Node) strikethrough);
                visitor.setSpansForNode(strikethrough, length);
            }
        });
    }
}
