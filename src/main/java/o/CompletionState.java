package o;

/** A step that can be completed once; completing it runs its action. */
public class CompletionState {
    private final Runnable onComplete;
    private boolean completed;

    public CompletionState(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public static void complete(CompletionState state) {
        if (!state.completed) {
            state.completed = true;
            state.onComplete.run();
        }
    }
}
