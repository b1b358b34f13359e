package o;

/** An item with an action, such as a bar item; performAction is what its click listener calls. */
public abstract class ActionItem {
    protected abstract void onAction();

    public static void performAction(ActionItem item) {
        item.onAction();
    }
}
