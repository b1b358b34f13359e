/*
 * Holds one shared default key and cannot be instantiated.
 */
package o;

public final class ScopeKeys {
    public static final ScopeKey DEFAULT = new ScopeKey();

    private ScopeKeys() {
    }
}
