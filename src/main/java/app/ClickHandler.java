package app;

/** Runs the action of a clicked view; [handleClick] is what the view's click listener calls. */
public abstract class ClickHandler {
    protected abstract void onClicked();

    public static void handleClick(ClickHandler handler) {
        handler.onClicked();
    }
}
