/*
 * Declares a bitmap cache keyed by Coil's MemoryCache.Key, with lookup, insertion with extras and
 * an optional byte count, and trimming by memory level.
 */
package o;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface BitmapMemoryCache {

    MemoryCache.Value get(MemoryCache.Key key);

    void put(MemoryCache.Key key, Bitmap bitmap, Map<String, ? extends Object> extras, int byteCount);

    void put(MemoryCache.Key key, Bitmap bitmap, Map<String, ? extends Object> map);

    void trimMemory(int level);
}
