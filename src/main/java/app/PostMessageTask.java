/*
 * Runnable that hands one stored event to the listener of the Forwarder's enclosing EventHub by
 * calling postEvent with the pair's integer and key, the callback and the completion, all fixed at
 * construction.
 */
package app;

import android.util.Pair;

public final class PostMessageTask implements Runnable {
    public final EventData completion;
    public final Pair<Integer, RowInfo.Key> pair;
    public final EventInfo callback;
    public final EventHub.Forwarder owner;

    public PostMessageTask(EventHub.Forwarder owner, Pair<Integer, RowInfo.Key> pair, EventInfo callback, EventData completion) {
        this.owner = owner;
        this.pair = pair;
        this.callback = callback;
        this.completion = completion;
    }

    @Override
    public final void run() {
        this.owner.this$0.listener.postEvent(this.pair.first, this.pair.second, this.callback, this.completion);
    }
}
