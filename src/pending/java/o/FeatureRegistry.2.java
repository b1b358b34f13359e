package o;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the {@link CoreFeature} instances that are currently enabled.
 */
class FeatureRegistry {

    /**
     * Collects and returns a list of all enabled features.
     * <p>
     * Each feature is only instantiated when its own availability check passes.
     * </p>
     *
     * @return a list of enabled {@link CoreFeature} instances
     */
    static List<CoreFeature> collectFeatures() {
        List<CoreFeature> features = new ArrayList<>();

        // The order of these checks fixes the list order: the primary feature always comes before
        // the secondary one. The list is empty when neither check passes.
        if (PrimaryFeature.isAvailable()) {
            features.add(new PrimaryFeature());
        }

        if (SecondaryFeature.isAvailable()) {
            features.add(new SecondaryFeature());
        }

        return features;
    }
}
