/*
 * Holds a rectangular grid of byte cells, stored row-major as cells[row][column], and renders it
 * as text with two characters per cell and one line per row.
 */
package o;

public final class ByteGrid {
    public final byte[][] cells;
    public final int columns;
    public final int rows;

    public ByteGrid(int columnCount, int rowCount) {
        // The outer index is the row and the inner index the column, so the constructor's argument
        // order is the reverse of the array shape.
        byte[][] bArr = new byte[rowCount][columnCount];
        this.cells = bArr;
        this.columns = columnCount;
        this.rows = rowCount;
    }

    @Override
    public final String toString() {
        // The capacity allows two characters per cell plus two, so for a 3-column, 2-row grid it
        // starts at 14.
        StringBuilder appendable = new StringBuilder(((this.columns << 1) * this.rows) + 2);
        int i = 0;
        while (i < this.rows) {
            int j = 0;
            while (j < this.columns) {
                byte b = this.cells[i][j];
                // Every cell prints as two characters: " 0" for 0, " 1" for 1, and two spaces for
                // any other value, so a 2-by-1 grid holding {0, 5} renders as " 0  " followed by a
                // newline.
                if (b != 0) {
                    if (b != 1) {
                        appendable.append("  ");
                    } else {
                        appendable.append(" 1");
                    }
                } else {
                    appendable.append(" 0");
                }
                j++;
            }
            appendable.append('\n');
            i++;
        }
        return appendable.toString();
    }
}
