/*
 * Combines two cache keys into one whose equality, hash and digest all depend on both, in order:
 * source key first, then signature.
 */
package o;

import java.security.MessageDigest;

public final class DataCacheKey implements CacheKey {
    private final CacheKey sourceKey;
    private final CacheKey signature;

    public DataCacheKey(CacheKey originalKey, CacheKey signatureKey) {
        sourceKey = originalKey;
        signature = signatureKey;
    }

    @Override
    public final boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof DataCacheKey)) {
            return false;
        } else {
            DataCacheKey other = (DataCacheKey)object;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes with multiplier 31, so keys that are equal by equals also hash
        // equally.
        return sourceKey.hashCode() * 31 + signature.hashCode();
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + sourceKey + ", signature=" + signature + '}';
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Order matters: writing the signature first would produce a different digest for the same
        // pair.
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }
}
