/*
 * Event that reports a key and its int value to a KeyedListener through onValueChanged when
 * invoked.
 */
package o;

public final class KeyedIntAction implements ListenerNotifier.Event {
    public final KeyedListener.Key key;
    public final int value;

    public KeyedIntAction(KeyedListener.Key key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void invoke(Object target) {
        // Any target that is not a KeyedListener throws ClassCastException here.
        KeyedListener listener = (KeyedListener)target;
        KeyedListener.Key key = this.key;
        int value = this.value;
        listener.onValueChanged(key, value);
    }
}
