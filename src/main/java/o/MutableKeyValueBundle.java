/*
 * Wraps KeyValueBundle in a version whose entries can change. The map starts empty or is copied
 * from another bundle, and put or putAll then modify this object's own map.
 */
package o;

import android.util.ArrayMap;

import java.util.Map;

public class MutableKeyValueBundle extends KeyValueBundle {
    private MutableKeyValueBundle(Map<String, Object> data) {
        super(data);
    }

    public static MutableKeyValueBundle create() {
        return new MutableKeyValueBundle(new ArrayMap<>());
    }

    /**
     * Copies each key and value one by one into a new ArrayMap, so later puts leave the source
     * bundle's map untouched.
     */
    public static MutableKeyValueBundle from(KeyValueBundle load) {
        Map<String, Object> data = new ArrayMap<>();
        for (String key : load.keys()) {
            data.put(key, load.getValue(key));
        }
        return new MutableKeyValueBundle(data);
    }

    /**
     * Writing an existing key replaces its previous value.
     */
    public void put(String key, Object value) {
        valueMap.put(key, value);
    }

    public void putAll(KeyValueBundle load) {
        // When either map is null, nothing is copied and no error is raised.
        if (!(this.valueMap == null || load.valueMap == null)) {
            this.valueMap.putAll(load.valueMap);
        }
    }
}
