package app;

public interface CompositionStep {
    StepResult execute(StepTarget thisRef, Composer composer);
}
