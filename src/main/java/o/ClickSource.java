package o;

/** Runs the action of a clicked view; handleClick is what the view's click listener calls. */
public abstract class ClickSource {
    protected abstract void onClicked();

    public static void handleClick(ClickSource target) {
        target.onClicked();
    }
}
