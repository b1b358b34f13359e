/*
 * A BitmapCache that stores nothing: put and trim do nothing, so every lookup misses.
 */
package o;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public final class EmptyBitmapCache implements BitmapCache {
    @Override
    public final void trim(int level) {
    }

    @Override
    public final void put(MemoryCache.Key key, Bitmap bitmap, Map<String, ? extends Object> extras, int size) {
    }

    @Override
    public final MemoryCache.Value get(MemoryCache.Key key) {
        // Null reports a miss for every key, even one just passed to put.
        return null;
    }
}
