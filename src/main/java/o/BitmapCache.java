package o;

import android.graphics.Bitmap;
import coil.memory.MemoryCache;
import java.util.Map;

/** Keeps decoded bitmaps by memory cache key. */
public interface BitmapCache {
    void trim(int level);

    void put(MemoryCache.Key key, Bitmap bitmap, Map<String, ? extends Object> extras, int size);

    MemoryCache.Value get(MemoryCache.Key key);
}
