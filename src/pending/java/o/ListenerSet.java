/*
 * Keeps listeners tied to one looper thread and delivers events to them in order. queueEvent
 * stores each event with a snapshot of the listeners, and flushEvents moves the stored events to a
 * flushing deque and runs them. Holders deliver their pending flags through the invoker on removal
 * or release. All public methods but add require the looper thread when checkThread is set.
 */
package o;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet<T> {
    public boolean checkThread;
    final EventInvoker<T> invoker;
    private final ArrayDeque<Runnable> flushingRunnables;
    private final Object lock;
    public final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
    final HandlerWrapper handler;
    public final Clock clock;
    private final ArrayDeque<Runnable> queuedRunnables;
    private boolean released;

    /**
     * Equality and hash use only the wrapped listener, so the set holds at most one holder per
     * listener and adding the same listener twice changes nothing.
     */
    static final class ListenerHolder<T> {
        public final T listener;
        boolean pending;
        EventFlags.Builder flags;
        boolean released;

        public ListenerHolder(T t) {
            this.listener = t;
            this.flags = new EventFlags.Builder();
        }

        public final void flush(EventInvoker<T> eventInvoker) {
            // Marks the holder released and, if flags are pending, clears the mark and hands the
            // built flags to the invoker once.
            this.released = true;
            if (this.pending) {
                this.pending = false;
                eventInvoker.invoke(this.listener, this.flags.build());
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            return this.listener.equals(((ListenerHolder) obj).listener);
        }

        @Override
        public final int hashCode() {
            return this.listener.hashCode();
        }
    }

    public ListenerSet(Looper looper, Clock clock, EventInvoker<T> eventInvoker) {
        this(new CopyOnWriteArraySet(), looper, clock, eventInvoker, true);
    }

    public ListenerSet(CopyOnWriteArraySet<ListenerHolder<T>> copyOnWriteArraySet, Looper looper, Clock clock, EventInvoker<T> eventInvoker, boolean checkThread) {
        this.clock = clock;
        this.listeners = copyOnWriteArraySet;
        this.invoker = eventInvoker;
        this.lock = new Object();
        this.flushingRunnables = new ArrayDeque();
        this.queuedRunnables = new ArrayDeque();
        this.handler = clock.createHandler(looper, new ListenerSetCallback(this));
        this.checkThread = checkThread;
    }

    public final void add(T t) {
        synchronized (this.lock) {
            if (this.released) {
                return;
            }
            this.listeners.add(new ListenerHolder(t));
        }
    }

    public final void remove(T t) {
        assertThread();
        // The set's iterator works on a snapshot, so removing inside the loop is allowed.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            if (listenerHolder.listener.equals(t)) {
                listenerHolder.flush(this.invoker);
                this.listeners.remove(listenerHolder);
            }
        }
    }

    public final void queueEvent(int i, ListenerEvent<T> listenerEvent) {
        assertThread();
        // Copying the listeners fixes the recipients at queue time; listeners added later are not
        // in the copy.
        this.queuedRunnables.add(new QueuedEventRunnable(new CopyOnWriteArraySet(this.listeners), i, listenerEvent));
    }

    public final void flushEvents() {
        assertThread();
        if (this.queuedRunnables.isEmpty()) {
            return;
        }
        // Posts message 0 at the front of the queue only when none is pending, so repeated flushes
        // do not pile up messages.
        if (!this.handler.hasPendingMessages()) {
            HandlerWrapper handlerWrapper = this.handler;
            handlerWrapper.sendMessageAtFrontOfQueue(handlerWrapper.obtainMessage(0));
        }
        boolean alreadyFlushing = !this.flushingRunnables.isEmpty();
        this.flushingRunnables.addAll(this.queuedRunnables);
        this.queuedRunnables.clear();
        // A nested call only enqueues; the outermost call drains the queue.
        if (!alreadyFlushing) {
            while (!this.flushingRunnables.isEmpty()) {
                ((Runnable) this.flushingRunnables.peekFirst()).run();
                // Removing only after run keeps the deque non-empty, so a nested flushEvents from
                // inside the runnable sees alreadyFlushing and just appends.
                this.flushingRunnables.removeFirst();
            }
        }
    }

    public final void release() {
        assertThread();
        // Setting released under the lock before flushing stops a concurrent add from inserting a
        // holder that would never be flushed.
        synchronized (this.lock) {
            this.released = true;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ListenerHolder) it.next()).flush(this.invoker);
        }
        this.listeners.clear();
    }

    private void assertThread() {
        // Throws when checking is on and the caller is not the handler's looper thread; with
        // checkThread false any thread passes.
        if (this.checkThread && Thread.currentThread() != this.handler.getLooper().getThread()) {
            throw new IllegalStateException();
        }
    }

    public interface EventInvoker<T> {
        void invoke(T t, EventFlags flags);
    }

    public interface ListenerEvent<T> {
        void invoke(T t);
    }
}
