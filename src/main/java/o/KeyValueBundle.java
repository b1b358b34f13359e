package o;

import java.util.Map;
import java.util.Set;

/** Values stored by key; o.MutableKeyValueBundle is the form that can be written to. */
public class KeyValueBundle {
    protected final Map<String, Object> valueMap;

    protected KeyValueBundle(Map<String, Object> valueMap) {
        this.valueMap = valueMap;
    }

    public Set<String> keys() {
        return valueMap.keySet();
    }

    public Object getValue(String key) {
        return valueMap.get(key);
    }
}
