/*
 * Holds an operation and index so a callback consumer can later replay them by calling dispatch on
 * the Dispatcher it is handed.
 */
package o;

public final class PendingCall implements Callbacks.Consumer {
    public final Dispatcher.Op op;
    public final int index;
    public final long id;

    public PendingCall(Dispatcher.Op op, int index, long id) {
        this.op = op;
        this.index = index;
        this.id = id;
    }

    @Override
    public void accept(Object dispatcher) {
        ((Dispatcher) dispatcher).dispatch(this.op, index);
    }
}
