package o;

/** The context of a child view; its listener hears the child being clicked. */
public class ChildContext {
    /** Hears a click on a child. */
    public interface Listener {
        void onChildClicked(ChildContext context);
    }
}
