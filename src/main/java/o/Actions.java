package o;

/** Actions run on items. */
public final class Actions {
    /** Runs on one item. */
    public interface Action {
        void accept(Object item);
    }
}
