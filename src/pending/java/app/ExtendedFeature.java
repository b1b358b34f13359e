package app;

public interface ExtendedFeature extends CoreFeature {
}
