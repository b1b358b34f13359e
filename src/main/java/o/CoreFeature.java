package o;

/** A feature (a device-specific behaviour) that a FeatureCollection holds. */
public interface CoreFeature {
}
