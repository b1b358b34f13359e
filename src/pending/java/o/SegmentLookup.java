/*
 * Maps int keys to offset segments by linear search over parallel arrays, where keys[i] pairs with
 * values[i]; setOffsetUs pushes one offset to every segment.
 */
package o;

public final class SegmentLookup implements SegmentSource.Lookup {

    private final int[] keys;
    final OffsetSegment[] values;

    public SegmentLookup(int[] keys, OffsetSegment[] values) {
        this.keys = keys;
        this.values = values;
    }

    @Override
    public final SegmentEntry get(int key) {
        for (int i = 0; i < keys.length; i++) {
            if (key == keys[i]) {
                return values[i];
            }
        }
        // An unknown key is reported, then an empty entry is returned instead of null.
        DebugChecks.reportMissing();
        return new EmptySegmentEntry();
    }

    public final void setOffsetUs(long offsetUs) {
        for (OffsetSegment renderer : values) {
            // Only segments whose offset changes get updateHead set, so repeating the same offset
            // flags nothing.
            if (renderer.offsetUs != offsetUs) {
                renderer.offsetUs = offsetUs;
                renderer.updateHead = true;
            }
        }
    }
}
