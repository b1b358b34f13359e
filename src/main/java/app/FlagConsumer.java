/*
 * Holds a key and a flag. When applied to an object, it casts the object to FlagListener and calls
 * onFlagChanged with both. Any other object type throws ClassCastException.
 */
package app;

public final class FlagConsumer implements ListenerNotifier.Action {
    public final FlagListener.Key key;
    public final boolean flag;

    public FlagConsumer(FlagListener.Key key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        FlagListener.Key key = this.key;
        boolean z = this.flag;
        ((FlagListener) obj).onFlagChanged(key, z);
    }
}
