/*
 * Locates, in entries assumed sorted by ascending position, the index of the entry at or just
 * before a given position.
 */
package o;

public final class NodeVectorSearch {
    // Binary search over the entries' positions for the slot that positionToInsert falls into.
    public static final int binarySearch(NodeVector nodes, int positionToInsert) {
        int low = 0;
        for (int high = nodes.size - 1; low < high; ) {
            int mid = ((high - low) / 2) + low;
            int midPosition = ((PositionIndex.Entry) nodes.entries[mid]).position;
            if (midPosition == positionToInsert) {
                return mid;
            }
            if (midPosition < positionToInsert) {
                int next = mid + 1;
                // Reading mid + 1 stays in range because mid < high here; a target falling between
                // mid and its successor belongs to mid.
                if (positionToInsert < ((PositionIndex.Entry) nodes.entries[next]).position) {
                    return mid;
                }
                low = next;
            } else {
                high = mid - 1;
            }
        }
        // An empty or single-entry vector returns 0 without reading any entry, and a target below
        // every position also ends at 0.
        return low;
    }
}
