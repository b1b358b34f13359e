/*
 * Maps keys to hex SHA-256 strings and keeps recent results in an LruCache created with 1000L,
 * synchronizing on the cache for every access. On a miss, a Digester is borrowed from a pool of
 * 10, the key writes its bytes into the digester's MessageDigest, and the hash is hex-encoded
 * before the digester goes back to the pool.
 */
package o;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestCache {
    private final LruCache<Key, String> mGetJSONCache;
    private final SerializedMap.Pool<Digester> pool;

    public DigestCache() {
        this.mGetJSONCache = new LruCache<>(1000L);
        this.pool = Pools.createPool(10, new Pools.Factory() {
            @Override
            public final Object create() {
                return newDigester();
            }

            private static Digester newDigester() {
                try {
                    return new Digester(MessageDigest.getInstance("SHA-256"));
                } catch (final NoSuchAlgorithmException e) {
                    // Every Java platform must provide SHA-256, so this only wraps the checked
                    // exception.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public final String digest(final Key key) {
        String digest;

        // The lock is held only for the lookup, not while hashing, so two threads missing the same
        // key may both compute a digest, and the later put wins.
        synchronized (this.mGetJSONCache) {
            digest = this.mGetJSONCache.get(key);
        }

        if (digest == null) {
            digest = this.computeDigest(key);
        }

        // Store again so the entry counts as recently used.
        synchronized (this.mGetJSONCache) {
            this.mGetJSONCache.put(key, digest);
        }

        return digest;
    }

    private String computeDigest(final Key key) {

        final Digester next = this.pool.acquire();
        if (next == null) {
            // Fails fast if the pool yields no digester.
            throw new NullPointerException("Argument must not be null");
        }

        final String digest;

        try {
            key.update(next.digest);
            // digest() also resets the MessageDigest, so the pooled instance starts clean for its
            // next key.
            digest = Hex.toHex(next.digest.digest());
        } finally {
            // Releasing in finally returns the digester to the pool even when key.update throws.
            this.pool.release(next);
        }
        return digest;
    }

    static final class Digester implements Pools.Poolable {
        final MessageDigest digest;
        private final ScratchBuffer scratch;

        Digester(final MessageDigest messageDigest) {
            this.scratch = new ScratchBuffer.Builder();
            this.digest = messageDigest;
        }

        @Override
        public final ScratchBuffer getBuffer() {
            return this.scratch;
        }
    }
}
