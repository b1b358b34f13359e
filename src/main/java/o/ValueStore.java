/*
 * Keyed store contract: look up a value, list all values per key, register lazily produced values
 * with an unregister handle, and test membership.
 */
package o;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface ValueStore {

    public interface Registration {
        void unregister();
    }

    Object get(String str);

    Map<String, java.util.List<Object>> getAll();

    Registration getOrPut(String name, Function0<? extends Object> value);

    boolean containsValue(Object value);
}
