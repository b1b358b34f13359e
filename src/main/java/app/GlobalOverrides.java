package app;

import java.util.ArrayList;
import java.util.List;

/** The overrides that hold on every device; none is registered here. */
public final class GlobalOverrides {
    private static final List<Object> overrides = new ArrayList<>();

    private GlobalOverrides() {
    }

    /** The registered override of the given type, or null. */
    public static synchronized <T> T get(Class<T> type) {
        for (Object override : overrides) {
            if (type.isInstance(override)) {
                return type.cast(override);
            }
        }
        return null;
    }
}
