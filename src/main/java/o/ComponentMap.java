/*
 * Maps classes to component objects, freezing a builder's entries into an unmodifiable map at
 * construction.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ComponentMap {
    public final Map<Class<?>, Object> components;

    public ComponentMap(Builder builder) {
        // Copying first keeps later builder changes out of this map.
        this.components = Collections.unmodifiableMap(new HashMap<>(builder.components));
    }

    public static final class Builder {
        final Map<Class<?>, Object> components = new HashMap<>();

        Builder() {
        }
    }
}
