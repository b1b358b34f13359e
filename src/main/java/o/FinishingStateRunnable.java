/*
 * Holds one listener entry and one event, and passes that event to the entry's listener when run,
 * so the delivery can be queued and carried out later.
 */
package o;

public final class FinishingStateRunnable implements Runnable {
    public final ListenerDispatcher.ListenerEntry request;
    public final EventData callback;

    public FinishingStateRunnable(ListenerDispatcher.ListenerEntry storeOperation, EventData context) {
        this.request = storeOperation;
        this.callback = context;
    }

    @Override
    public final void run() {
        androidx.media3.common.util.Util.castNonNull(this.request.listener).onEvent(this.callback);
    }
}
