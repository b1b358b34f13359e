package app;

import com.google.android.gms.common.Feature;

public final class FeatureConstants {
    /** The optional features the app asks for: none. */
    public static final Feature[] FEATURES = new Feature[0];

    private FeatureConstants() {
    }
}
