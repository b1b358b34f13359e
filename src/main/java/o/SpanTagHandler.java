package o;

import io.noties.markwon.MarkwonVisitor;
import java.util.Collection;

/** Handles the HTML tags it supports while markdown is rendered. */
public abstract class SpanTagHandler {
    public abstract void handle(MarkwonVisitor visitor, HtmlTagRenderer renderer, HtmlTag tag);

    public abstract Collection<String> supportedTags();

    /** Hands each child tag of the block to its handler, or visits its children when none. */
    protected static void visitChildren(MarkwonVisitor visitor, HtmlTagRenderer renderer, HtmlTag.Block block) {
        for (HtmlTag.Block child : block.children()) {
            SpanTagHandler handler = renderer.tagHandler(child.name());
            if (handler != null) {
                handler.handle(visitor, renderer, child);
            } else {
                visitChildren(visitor, renderer, child);
            }
        }
    }
}
