/*
 * Immutable set of four int insets, with text, equality and hashing over all four fields.
 */
package app;

public final class InitialPadding {
    private final int bottom;
    private final int left;
    private final int right;
    private final int top;

    public final String toString() {
        return "InitialPadding(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }

    public final int hashCode() {
        // Fields are folded in the order left, top, right, bottom with factor 31; e.g. (1, 2, 3,
        // 4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((Integer.hashCode(this.left) * 31) + Integer.hashCode(this.top)) * 31) + Integer.hashCode(this.right)) * 31) + Integer.hashCode(this.bottom);
    }

    public final boolean equals(Object obj) {
        // Equal objects always have equal hashes, since both methods use the same four fields.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialPadding)) {
            return false;
        }
        InitialPadding other = (InitialPadding) obj;
        if (this.left != other.left) {
            return false;
        }
        if (this.top != other.top) {
            return false;
        }
        if (this.right != other.right) {
            return false;
        }
        if (this.bottom != other.bottom) {
            return false;
        }
        return true;
    }

    /**
     * Arguments come in left, top, right, bottom order, which differs from the field declaration
     * order.
     */
    public InitialPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
