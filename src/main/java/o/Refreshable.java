package o;

/**
 * Callback with a single refresh action.
 */
public interface Refreshable {
    void refresh();
}
