/*
 * Looks up entries held in two parallel arrays of start and end values, and reports the first and
 * last bounds exactly as they were passed in. getPoints finds an entry by its start value and
 * returns it alone, or together with the next entry so the key lies between the two. findKey
 * searches the end values and returns the start value at the same index.
 */
package o;

final class RangeLookup
implements IndexLookup {
    /**
     * starts and ends are always read at the same index, so both arrays must have the same length.
     */
    private final long[] starts;
    private final long[] ends;
    private final long first;
    private final long last;

    RangeLookup(long[] starts, long[] ends, long first, long last) {
        this.starts = starts;
        this.ends = ends;
        this.first = first;
        this.last = last;
    }

    @Override
    public final PointLookup.Points getPoints(long key) {
        int index = ArraySearch.floorIndex(this.starts, key, true);
        IndexPoint point = new IndexPoint(this.starts[index], this.ends[index]);
        // Example: with starts {0, 100, 200}, a lookup that lands on index 1 for key 150 returns
        // the entries at 100 and 200. An exact match, or landing on the last entry, returns a
        // single point.
        if (point.key < key && index != this.starts.length - 1) {
            int nextIndex = index + 1;
            IndexPoint nextPoint = new IndexPoint(this.starts[nextIndex], this.ends[nextIndex]);
            return new PointLookup.Points(point, nextPoint);
        }
        return new PointLookup.Points(point);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final long getFirst() {
        return this.first;
    }

    @Override
    public final long getLast() {
        return this.last;
    }

    @Override
    public final long findKey(long value) {
        // The search runs over ends, but the value returned comes from starts.
        int index = ArraySearch.floorIndex(this.ends, value, true);
        return this.starts[index];
    }
}
