/*
 * Delivers one event to each registered holder that has not been released, through the given
 * dispatcher. When index is not -1, each such holder's flags builder first records that index. The
 * holder is then marked as having an iteration pending, and only after that is the dispatcher
 * invoked on its listener.
 */
package o;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerNotifier implements Runnable {
    /** What is done to each listener. */
    public interface Action {
        void run(Object listener);
    }

    /** What is done to each listener. */
    public interface Event {
        void invoke(Object target);
    }

    public final CopyOnWriteArraySet listeners;
    public final int index;
    public final ListenerRegistry.Event dispatcher;

    @Override
    public final void run() {
        CopyOnWriteArraySet copyOnWriteArraySet = this.listeners;
        int i = this.index;
        ListenerRegistry.Event event = this.dispatcher;
        // The iterator walks a snapshot of the copy-on-write set, so holders added or removed
        // during dispatch don't change this pass; each element must be a ListenerRegistry.Holder
        // or the cast fails.
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ListenerRegistry.Holder holder = (ListenerRegistry.Holder) it.next();
            if (!holder.released) {
                if (i != -1) {
                    EventFlags.Builder flagsBuilder = holder.flagsBuilder;
                    // Recording into a builder that is already built throws IllegalStateException,
                    // which also skips every holder not yet reached.
                    if (!flagsBuilder.built) {
                        flagsBuilder.flags.append(i, true);
                    } else {
                        throw new IllegalStateException();
                    }
                }
                holder.iterationPending = true;
                event.invoke(holder.listener);
            }
        }
    }

    public ListenerNotifier(CopyOnWriteArraySet set, int index, ListenerRegistry.Event dispatcher) {
        this.listeners = set;
        this.index = index;
        this.dispatcher = dispatcher;
    }
}
