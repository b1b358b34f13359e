/*
 * Delivers one stored event when run. It holds a forwarding listener, a pair of index and key, and
 * an event value, and passes them to the listener of the forwarding listener's enclosing object.
 */
package o;

import android.util.Pair;

public final class BufferedRunnable implements Runnable {
    public final EventForwarder.ForwardingListener listener;
    public final Pair parameters;
    public final int value;

    public BufferedRunnable(EventForwarder.ForwardingListener listener, Pair parameters, int value) {
        this.listener = listener;
        this.parameters = parameters;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The casts throw ClassCastException if the pair does not hold an Integer and a
        // RowInfo.Key, and a null first element fails on unboxing.
        EventForwarder.ForwardingListener forwardingListener = this.listener;
        Pair pair = this.parameters;
        int eventValue = this.value;
        // The pair carries the index and the key the event is reported for.
        forwardingListener.this$0.listener.onEvent(((Integer) pair.first).intValue(), (RowInfo.Key) pair.second, eventValue);
    }
}
