/*
 * Chained put stores values under typed keys; get and getOrDefault cast them back unchecked.
 */
package o;

import java.util.HashMap;
import java.util.Map;

/** Keyed values a component factory reads. */
public final class Parameters {
    /**
     * Keys match by identity, since ParameterKey defines no equals.
     */
    private final Map<ParameterKey<?>, Object> values = new HashMap<>();

    public <T> Parameters put(ParameterKey<T> key, T value) {
        values.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(ParameterKey<T> key) {
        return (T) values.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(ParameterKey<T> key, T defaultValue) {
        // A key stored with a null value yields null here.
        return values.containsKey(key) ? (T) values.get(key) : defaultValue;
    }
}
