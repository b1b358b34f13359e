/*
 * Handles a table head node with the same steps as the row visitor. If cells remain after its
 * children are visited, it appends a non-breaking space on its own line, covers it with a RowSpan
 * of those cells and clears the list.
 */
package o;

final class TableVisitor implements MarkdownVisitor.NodeVisitor {
    private TableRenderer.TableState state;

    TableVisitor(final TableRenderer.TableState state) {
        this.state = state;
    }

    @Override
    public final void visit(final MarkdownVisitor visitor, final Node child) {
        final int start = visitor.length();
        visitor.visitChildren((Node)(TableHeadNode)child);
        if (this.state.cells != null) {
            final SpanBuilder builder = visitor.builder();
            final boolean b = builder.length() > 0 && '\n' != builder.charAt(builder.length() - 1);
            if (b) {
                visitor.ensureNewLine();
            }
            builder.text.append('\u00a0');
            final TableStyle config = this.state.config;
            final java.util.List<RowSpan.Cell> cells = this.state.cells;
            final boolean header = this.state.header;
            final boolean b2 = this.state.columnIndex % 2 == 1;
            final RowSpan rowSpan = new RowSpan(config, cells, header, b2);
            final TableRenderer.TableState state = this.state;
            int columnIndex;
            // For a header row the counter goes back to 0 instead of advancing, so the first body
            // row after it is built with the alternate flag false.
            if (!this.state.header) {
                columnIndex = this.state.columnIndex + 1;
            }
            else {
                columnIndex = 0;
            }
            state.columnIndex = columnIndex;
            visitor.setSpans(start + (b ? 1 : 0), rowSpan);
            this.state.cells = null;
        }
    }
}
