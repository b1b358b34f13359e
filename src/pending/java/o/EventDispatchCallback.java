/*
 * Handler callback that flushes accumulated flags to registry listeners.
 */
package o;

import android.os.Handler;
import android.os.Message;

public final class EventDispatchCallback implements Handler.Callback {
    public final ListenerRegistry scheduler;

    public EventDispatchCallback(ListenerRegistry registry) {
        this.scheduler = registry;
    }

    // Delivers pending finish events and stops early once new messages are queued.
    @Override
    public final boolean handleMessage(Message msg) {
        ListenerRegistry registry = this.scheduler;
        for (ListenerRegistry.ListenerHolder holder : registry.holders) {
            ListenerRegistry.FinishedEvent finishedEvent = registry.finishedEvent;
            if (!(holder.released)) {
                if (holder.needsFinishEvent) {
                    // The builder is swapped for a fresh one and the flag cleared before invoking,
                    // so flags added during the callback go to the next event.
                    FlagSet flags = holder.flagsBuilder.build();
                    holder.flagsBuilder = new FlagSet.Builder();
                    holder.needsFinishEvent = false;
                    finishedEvent.invoke(holder.listener, flags);
                }
            }
            // This is checked after every holder, even released ones; holders after the break keep
            // needsFinishEvent set.
            if (registry.handler.hasPendingMessages()) {
                break;
            }
        }
        // Returning true marks the message handled, so the Handler does not process it further.
        return true;
    }
}
