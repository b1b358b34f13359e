package o;

/** The features of one source by type; a type nothing provides gives null. */
public final class FeatureRegistry {
    private final FeatureSource source;

    public FeatureRegistry(FeatureSource source) {
        this.source = source;
    }

    public <T extends CoreFeature> T get(Class<T> type) {
        return type.cast(source.features.get(type));
    }
}
