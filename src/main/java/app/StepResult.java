package app;

/**
 * What a CompositionStep returns.
 */
public interface StepResult {
}
