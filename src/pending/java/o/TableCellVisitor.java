/*
 * Turns one table cell into a RowSpan.Cell. The cell's content is rendered, taken back from the
 * builder with removeFromEnd(start), and stored with its alignment code. It goes into the shared
 * list for the current row, which is created at the row's first cell.
 */
package o;

import java.util.ArrayList;

import org.commonmark.ext.gfm.tables.TableCell;

final class TableCellVisitor implements MarkdownVisitor.NodeVisitor {
    private TableRenderer.TableState state;

    TableCellVisitor(final TableRenderer.TableState state) {
        this.state = state;
    }

    @Override
    public final void visit(final MarkdownVisitor visitor, final Node child) {
        final TableCell tableCell = (TableCell)child;
        final int start = visitor.length();
        visitor.visitChildren((Node)tableCell);
        if (this.state.cells == null) {
            this.state.cells = new ArrayList<RowSpan.Cell>(2);
        }
        final java.util.List<RowSpan.Cell> cells = this.state.cells;
        // Alignment codes are 0 for left, 1 for center and 2 for right; a null alignment also
        // gives 0.
        int n = 0;
        final TableCell.Alignment alignment = tableCell.alignment;
        if (alignment != null) {
            switch (alignment) {
                default: {
                    n = 0;
                    break;
                }
                case RIGHT: {
                    n = 2;
                    break;
                }
                case CENTER: {
                    n = 1;
                    break;
                }
                case LEFT: {
                    n = 0;
                    break;
                }
            }
        }
        cells.add(new RowSpan.Cell(n, visitor.builder().removeFromEnd(start)));
        // Every cell overwrites this flag, so the row takes the header flag of its last cell.
        this.state.header = tableCell.header;
    }
}
