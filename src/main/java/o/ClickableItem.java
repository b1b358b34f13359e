package o;

/** Runs the action of a clicked view; handleClick is what the view's click listener calls. */
public abstract class ClickableItem {
    protected abstract void onClicked();

    public static void handleClick(ClickableItem target) {
        target.onClicked();
    }
}
