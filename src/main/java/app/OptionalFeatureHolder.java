/*
 * Returns, as the optional features of an optional-module API, the Feature array passed to the
 * constructor. The same array reference is stored and returned, so later changes to that array
 * show through.
 */
package app;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;

public final class OptionalFeatureHolder implements OptionalModuleApi {
    private Feature[] optionalFeatures;

    @Override // com.google.android.gms.common.api.OptionalModuleApi
    public final Feature[] getOptionalFeatures() {
        Feature[] featureArr;
        // The shared feature list is read but not used.
        featureArr = FeatureConstants.FEATURES;
        return this.optionalFeatures;
    }

    public OptionalFeatureHolder(Feature[] optionalFeatures2) {
        this.optionalFeatures = optionalFeatures2;
    }
}
