/*
 * Event that reports a key and its boolean flag to a KeyedListener through onFlagChanged when
 * invoked.
 */
package o;

public final class KeyedFlagAction implements ListenerNotifier.Event {
    public final KeyedListener.Key key;
    public final boolean flag;

    public KeyedFlagAction(KeyedListener.Key key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object target) {
        // Any target that is not a KeyedListener throws ClassCastException here.
        KeyedListener listener = (KeyedListener)target;
        KeyedListener.Key key = this.key;
        boolean flag = this.flag;
        listener.onFlagChanged(key, flag);
    }
}
