/*
 * Event that pairs a key with a NameList, for dispatch to KeyedListener targets.
 */
package o;

public final class KeyedListAction implements ListenerNotifier.Event {
    public final KeyedListener.Key key;
    public final NameList list;

    public KeyedListAction(KeyedListener.Key key, NameList list) {
        this.key = key;
        this.list = list;
    }

    @Override
    public final void invoke(Object target) {
        KeyedListener listener = (KeyedListener)target;
    }
}
