/*
 * One step run against a StepTarget with a Compose Composer, yielding a StepResult.
 */
package app;

import androidx.compose.runtime.Composer;

public interface CompositionStep {
    StepResult execute(StepTarget thisRef, Composer composer);
}
