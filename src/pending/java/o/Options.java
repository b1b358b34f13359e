/*
 * Cache key made of option definitions and their values. Equality and hash come straight from the
 * values map, and updateDigest feeds every entry into a MessageDigest through each definition's
 * own updater, in the map's storage order.
 */
package o;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final IndexedArrayMap<OptionDefinition<?>, Object> values = new DefaultArrayMap<>();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            // Keys and values are stored interleaved: key at 2*i, value at 2*i + 1
            Object[] keysAndValues = this.values.keysAndValues;
            // For example, i = 2 reads the key at slot 4 and its value at slot 5.
            int keyIndex = i << 1;
            OptionDefinition keyAt = (OptionDefinition) keysAndValues[keyIndex];
            Object valueAt = this.values.keysAndValues[keyIndex + 1];
            OptionDefinition.DigestUpdater digestUpdater = keyAt.updater;
            // The key's bytes in CacheKey.CHARSET are computed on first use and stored on the
            // definition, so later digests reuse them.
            if (keyAt.keyBytes == null) {
                keyAt.keyBytes = keyAt.key.getBytes(CacheKey.CHARSET);
            }
            digestUpdater.update(keyAt.keyBytes, valueAt, messageDigest);
        }
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
