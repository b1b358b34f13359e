/*
 * Ends a table row. The row's cells are visited and collected into the shared state. Then one
 * non-breaking space is appended, covered with a RowSpan built from those cells, and the cell list
 * is cleared for the next row.
 */
package o;

final class ListVisitor implements MarkdownVisitor.NodeVisitor {
    private TableRenderer.TableState state;

    ListVisitor(final TableRenderer.TableState state) {
        this.state = state;
    }

    @Override
    public final void visit(final MarkdownVisitor visitor, final Node child) {
        final int start = visitor.length();
        visitor.visitChildren((Node)(TableRowNode)child);
        if (this.state.cells != null) {
            final SpanBuilder builder = visitor.builder();
            // When the text does not already end in a newline, one is added first, and the span
            // start moves past it by one so the span covers only the placeholder.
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
            // Header rows reset the counter to 0 and other rows add one, so the parity picks
            // alternate rows: a header, then body rows built with false, true, false.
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
