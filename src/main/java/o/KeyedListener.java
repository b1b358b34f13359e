/*
 * Within this interface, Key means the nested class, which shadows o.Key.
 */
package o;

public interface KeyedListener {
    void onFlagChanged(Key key, boolean flag);

    void onValueChanged(Key key, int value);

    /** Names what changed. */
    final class Key {
    }
}
