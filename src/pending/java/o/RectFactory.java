/*
 * Builds integer bounds from a packed offset and size, for example offset (2,3) with size 10x4
 * gives 2,3,12,7.
 */
package o;

public final class RectFactory {
    public static final IntBounds toRect(long offset, long size) {
        int left = PackedOffset.getX(offset);
        int top = PackedOffset.getY(offset);
        return new IntBounds(left, top, left + PackedSize.getWidth(size), top + PackedSize.getHeight(size));
    }
}
