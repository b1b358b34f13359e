/*
 * Runnable that, when run, forwards the stored pair to the listener of the handler's outer
 * instance as an int code and a RowInfo.Id.
 */
package internal;

import android.util.Pair;

public final class EventPairRunnable implements Runnable {
    public final EventForwarder.Handler target;
    public final Pair pair;

    @Override
    public final void run() {
        EventForwarder.Handler factory = target;
        Pair localPair = pair;
        // A null first element, or elements of other types, make this throw when run:
        // NullPointerException or ClassCastException.
        factory.this$0.listener.onEvent(((Integer) localPair.first).intValue(), (RowInfo.Id) localPair.second);
    }

    public EventPairRunnable(EventForwarder.Handler factory, Pair pair) {
        this.target = factory;
        this.pair = pair;
    }
}
