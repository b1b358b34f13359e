package o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Where the features of a o.FeatureRegistry come from; the default source holds the app's. */
public final class FeatureSource {
    private static final FeatureSource DEFAULT = new FeatureSource();

    final Map<Class<?>, CoreFeature> features = new ConcurrentHashMap<>();

    public static FeatureSource getDefault() {
        return DEFAULT;
    }
}
