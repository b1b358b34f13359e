package o;

/** The step that follows an action. */
public final class NextStep {
}
