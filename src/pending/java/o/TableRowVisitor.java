/*
 * After a table body has been visited, the row counter returns to 0, so the next table starts its
 * alternation fresh.
 */
package o;

final class TableRowVisitor implements MarkdownVisitor.NodeVisitor {
    private TableRenderer.TableState state;

    TableRowVisitor(final TableRenderer.TableState state) {
        this.state = state;
    }

    @Override
    public final void visit(final MarkdownVisitor visitor, final Node child) {
        visitor.visitChildren((Node)(TableBodyNode)child);
        this.state.columnIndex = 0;
    }
}
