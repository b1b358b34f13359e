package o;

/**
 * Package-private callback with a single refresh action.
 */
interface Refreshable {
    void refresh();
}
