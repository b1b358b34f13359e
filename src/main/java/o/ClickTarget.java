package o;

/** Runs the action of a clicked view; onTargetClicked and handleClick are what the view's click listeners call. */
public abstract class ClickTarget {
    protected abstract void onClicked();

    public static void onTargetClicked(ClickTarget target) {
        target.onClicked();
    }

    /** A click on the view named [name]. */
    protected void onClicked(String name) {
        onClicked();
    }

    public static void handleClick(ClickTarget target, String name) {
        target.onClicked(name);
    }
}
