/*
 * Timeline view over a SegmentNode: segment times come from the node's offset array, read once at
 * construction, and entry lookup for a time goes back to the node together with the three maps
 * held here. Index-based calls read that cached array directly.
 */
package o;

import java.util.Collections;
import java.util.Map;

final class SegmentIndex implements SegmentTimeline
{
    private final Map<String, String> labelMap;
    private final long[] offsets;
    private final Map<String, EntryValue> entryMap;
    private final SegmentNode segmentSource;
    private final Map<String, ValueEntry> valueMap;
    
    public SegmentIndex(final SegmentNode segmentSource, final Map<String, EntryValue> m, final Map<String, ValueEntry> valueMap, final Map<String, String> labelMap) {
        this.segmentSource = segmentSource;
        this.valueMap = valueMap;
        this.labelMap = labelMap;
        // Only the entry map is wrapped read-only; the other two maps are kept exactly as passed
        // in.
        this.entryMap = Collections.unmodifiableMap(m);
        // The offset array is fetched once, so size, timeAt and nextIndex all work on that same
        // array.
        this.offsets = segmentSource.getOffsets();
    }
    
    @Override
    public final int nextIndex(final long n) {
        final int index = ArraySearch.binarySearchCeil(this.offsets, n, false);
        int length;
        // An index from ArraySearch.binarySearchCeil that lies past the last offset becomes -1, so
        // callers never get an out-of-range index.
        if (index >= this.offsets.length) {
            length = -1;
        }
        else {
            length = index;
        }
        return length;
    }
    
    @Override
    public final int size() {
        return this.offsets.length;
    }
    
    @Override
    public final long timeAt(final int n) {
        // No bounds check here: n must be between 0 and size() - 1, or the array access throws.
        return this.offsets[n];
    }
    
    @Override
    public final java.util.List<SegmentEntry> entriesAt(final long n) {
        return this.segmentSource.getEntries(n, this.entryMap, this.valueMap, this.labelMap);
    }
}
