/*
 * Recomputes a packed range after another range is removed, reading bounds and lengths through
 * PackedRange, choosing one of several overlap cases, and repacking the new start and end with
 * TextSpans.pack.
 */
package o;

public final class PackedRangeUtil
{
    // Adjusts the range n for the removal of the range n2.
    public static final long merge(final long n, final long n2) {
        int start = PackedRange.min(n);
        int end = PackedRange.max(n);
        int length;
        if (PackedRange.intersects(n2, n)) {
            // When PackedRange.contains(n2, n) holds, n shrinks to a zero-length range at n2's
            // start.
            if (PackedRange.contains(n2, n)) {
                start = PackedRange.min(n2);
                end = start;
            }
            else if (PackedRange.contains(n, n2)) {
                // When n contains n2, the start stays put and only the end moves in by n2's
                // length.
                length = PackedRange.length(n2);
                end -= length;
            }
            else if (!PackedRange.containsOffset(n2, start)) {
                end = PackedRange.min(n2);
            }
            else {
                start = PackedRange.min(n2);
                length = PackedRange.length(n2);
                end -= length;
            }
        }
        else if (end > PackedRange.min(n2)) {
            start -= PackedRange.length(n2);
            length = PackedRange.length(n2);
            end -= length;
        }
        return PackedRange.create(TextSpans.pack(start, end));
    }
}
