/*
 * Stores its own copy of a feature list and finds features by class, returning the first match in
 * list order.
 */
package o;

import java.util.ArrayList;

public class FeatureCollection {
    private final java.util.List<CoreFeature> features;

    public FeatureCollection(java.util.List<CoreFeature> features) {
        this.features = new ArrayList<>(features);
    }

    public <T extends CoreFeature> T getFeature(Class<T> featureClass) {
        for (CoreFeature coreFeature : this.features) {
            // Only an exact class match counts, so a subclass instance is skipped; null comes back
            // when nothing matches.
            if (coreFeature.getClass() == featureClass) {
                return (T) coreFeature;
            }
        }
        return null;
    }

    public boolean hasFeature(Class<? extends CoreFeature> featureClass) {
        for (CoreFeature coreFeature : this.features) {
            // Unlike getFeature, subclass instances count here.
            if (featureClass.isAssignableFrom(coreFeature.getClass())) {
                return true;
            }
        }
        return false;
    }
}
