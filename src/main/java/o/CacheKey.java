/*
 * Immutable lookup key that pairs any object with an optional width, height, timestamp and index.
 * Each constructor sets the fields it is not given to -1, and the copy constructor copies all
 * five. Equality and hashing use all five fields, so two keys for the same object differ whenever
 * one has a field set and the other has -1 there.
 */
package o;

public class CacheKey {
    public final Object key;
    public final int width;
    public final int height;
    public final long timestamp;
    public final int index;

    public CacheKey(Object obj) {
        this(obj, -1L);
    }

    public CacheKey(Object obj, long timestamp) {
        this(obj, -1, -1, timestamp, -1);
    }

    public CacheKey(Object obj, long timestamp, int index) {
        this(obj, -1, -1, timestamp, index);
    }

    public CacheKey(Object obj, int width, int height, long timestamp) {
        this(obj, width, height, timestamp, -1);
    }

    public CacheKey(CacheKey other) {
        key = other.key;
        width = other.width;
        height = other.height;
        timestamp = other.timestamp;
        index = other.index;
    }

    private CacheKey(Object obj, int width, int height, long timestamp, int index) {
        key = obj;
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
        this.index = index;
    }

    public CacheKey withKey(Object obj) {
        // Reuses this instance when the new object equals the current key; otherwise it builds a
        // new key that keeps the other four fields.
        return key.equals(obj) ? this : new CacheKey(obj, width, height, timestamp, index);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CacheKey)) {
            return false;
        }

        CacheKey other = (CacheKey) obj;
        return key.equals(other.key)
            && width == other.width
            && height == other.height
            && timestamp == other.timestamp
            && index == other.index;
    }

    @Override
    public int hashCode() {
        int result = 527 + key.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        // The cast keeps only the low 32 bits of the timestamp, so timestamps that differ only in
        // their high bits hash alike; equals still tells them apart.
        result = 31 * result + (int) timestamp;
        result = 31 * result + index;
        return result;
    }
}
