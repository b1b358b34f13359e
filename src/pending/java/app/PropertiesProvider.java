/*
 * Supplies string key-value properties through a shared INSTANCE built once, at interface
 * initialization, by create, which returns a MapPropertiesProvider backed by a builder's values
 * map.
 */
package app;

import java.util.Collections;
import java.util.Map;

public interface PropertiesProvider {
    PropertiesProvider INSTANCE = create();

    Map<String, String> getProperties();

    static PropertiesProvider create() {
        new PropertiesProvider() {
            @Override
            public final Map<String, String> getProperties() {
                return Collections.emptyMap();
            }
        };
        MapPropertiesProvider.Builder builder = new MapPropertiesProvider.Builder();
        builder.enabled = true;
        return new MapPropertiesProvider(builder.values);
    }
}
