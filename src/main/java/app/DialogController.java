package app;

/** Runs the action of a dialog's button; [handleClick] is what the button's click listener calls. */
public abstract class DialogController {
    protected abstract void onButtonClicked();

    public static void handleClick(DialogController controller) {
        controller.onButtonClicked();
    }
}
