/*
 * Dispatcher action that hands its key to the Receiver it is performed on.
 */
package o;

public final class KeyedBinding implements Dispatcher.Action {
    public final Receiver.Key key;
    public final BindingValue value;

    @Override // o.Dispatcher.Action
    public final void perform(Object obj) {
        ((Receiver) obj).receive(this.key);
    }

    public KeyedBinding(Receiver.Key key, BindingValue value) {
        this.key = key;
        this.value = value;
    }
}
