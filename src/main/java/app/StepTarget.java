package app;

/**
 * What a CompositionStep runs on.
 */
public interface StepTarget {
}
