package app;

/**
 * Adds a numeric scale on top of being Measurable.
 */
public interface ScaleProvider extends Measurable {
    double getScale();
}
