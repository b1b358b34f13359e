/*
 * Builds a new list of the core features whose isAvailable check passes, primary before secondary;
 * the list is empty when neither is available.
 */
package app;

import java.util.ArrayList;

public class FeatureRegistry {
    static java.util.List<CoreFeature> getAvailableFeatures() {
        ArrayList<CoreFeature> features = new ArrayList<>();
        if (PrimaryCoreFeature.isAvailable()) {
            features.add(new PrimaryCoreFeature());
        }
        if (SecondaryCoreFeature.isAvailable()) {
            features.add(new SecondaryCoreFeature());
        }
        return features;
    }
}
