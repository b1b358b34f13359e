package app;

import java.util.Collections;
import java.util.List;

/** The overrides that hold on one device (by its id and info); none is known here. */
public final class DeviceOverrides {
    private final List<Object> overrides;

    private DeviceOverrides(List<Object> overrides) {
        this.overrides = overrides;
    }

    public static DeviceOverrides forDevice(String id, DeviceInfo info) {
        return new DeviceOverrides(Collections.emptyList());
    }

    /** The override of the given type, or null. */
    public <T> T get(Class<T> type) {
        for (Object override : overrides) {
            if (type.isInstance(override)) {
                return type.cast(override);
            }
        }
        return null;
    }
}
