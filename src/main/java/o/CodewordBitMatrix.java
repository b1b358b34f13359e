/*
 * Stores a width-by-height grid of one-byte cells and fills it by placing the eight bits of a
 * sequence character into eight nearby cells, wrapping off-edge positions.
 */
package o;

import java.util.Arrays;

public final class CodewordBitMatrix {
    private final CharSequence sequence;
    public final byte[] bits;
    public final int height;
    public final int width;

    public CodewordBitMatrix(CharSequence charSequence, int width, int height) {
        this.sequence = charSequence;
        this.width = width;
        this.height = height;
        byte[] array = new byte[(width * height)];
        this.bits = array;
        // -1 marks cells that have not been set yet
        Arrays.fill(array, (byte) -1);
    }

    /**
     * Writes 1 or 0 from bit number bit of the character at pos, counted from the top: bit 1 tests
     * mask 128, bit 8 tests mask 1.
     */
    public final void setBit(int row, int col, int pos, int bit) {
        int value = 1;
        // Positions past the top or left edge wrap around to the other side
        if (row < 0) {
            int rows = this.height;
            row += rows;
            // With height 10, row -1 becomes 9 and col shifts by 4 - (14 % 8) = -2.
            col += 4 - ((rows + 4) % 8);
        }
        if (col < 0) {
            int cols = this.width;
            col += cols;
            row += 4 - ((cols + 4) % 8);
        }
        if ((this.sequence.charAt(pos) & (1 << (8 - bit))) == 0) {
            value = 0;
        }
        this.bits[(this.width * row) + col] = (byte) value;
    }

    /**
     * Fills the 3x3 block ending at (row, col), except its top-right corner, in row-major order.
     */
    public final void setNeighbors(int row, int col, int pos) {
        int upper = row - 2;
        int left = col - 2;
        setBit(upper, left, pos, 1);
        setBit(upper, col - 1, pos, 2);
        int middle = row - 1;
        setBit(middle, left, pos, 3);
        setBit(middle, col - 1, pos, 4);
        setBit(middle, col, pos, 5);
        setBit(row, left, pos, 6);
        setBit(row, col - 1, pos, 7);
        setBit(row, col, pos, 8);
    }
}
