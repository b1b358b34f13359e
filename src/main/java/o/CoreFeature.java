package o;

/** A feature (a device-specific behaviour) that a FeatureCollection holds. */
public interface CoreFeature {
    /** The kind of the feature. */
    default int getType() {
        return 0;
    }
}
