/*
 * Adapts a string-to-string map to EntryIterable by iterating its entry set, so each iterator sees
 * the map's current contents.
 */
package o;

import java.util.Iterator;
import java.util.Map;

public final class MapEntries implements EntryIterable {
    private Map<String, String> map;

    public MapEntries(Map<String, String> map) {
        this.map = map;
    }

    @Override
    public final Iterator<Map.Entry<String, String>> iterator() {
        return this.map.entrySet().iterator();
    }
}
