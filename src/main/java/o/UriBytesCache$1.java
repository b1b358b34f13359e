package o;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class UriBytesCache$1 extends LinkedHashMap<Uri, byte[]> {
    final UriBytesCache this$0;

    public UriBytesCache$1(UriBytesCache outer, int initialCapacity, int maxEntries) {
        super(5, 1.0f, false);
        this.this$0 = outer;
        this.maxSize = 4;
    }

    // Evicts the eldest entry once more than maxSize entries are held.
    @Override
    protected boolean removeEldestEntry(Map.Entry<Uri, byte[]> entry) {
        return size() > this.maxSize;
    }

    final int maxSize;
}
