/*
 * Wraps a whole table block. It opens a block, visits its contents, covers everything they emitted
 * with a TableBlockSpan, then closes the block.
 */
package o;

final class ParagraphVisitor implements MarkdownVisitor.NodeVisitor {
    private TableRenderer.TableState state;

    ParagraphVisitor(final TableRenderer.TableState state) {
        this.state = state;
    }

    @Override
    public final void visit(final MarkdownVisitor visitor, final Node node) {
        final TableBlockNode block = (TableBlockNode)node;
        visitor.startBlock();
        final int start = visitor.length();
        visitor.visitChildren(block);
        visitor.setSpans(start, new TableBlockSpan());
        visitor.endBlock(block);
    }
}
