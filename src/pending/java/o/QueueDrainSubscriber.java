/*
 * Base for subscribers that serialise delivery to a downstream Subscriber through a queue and a
 * shared wip counter. A producer that finds wip at 0 and wins the compare-and-set delivers
 * directly through accept. Any other producer enqueues and leaves the draining to whichever thread
 * owns wip, through QueueDrainHelper.drainLoop. cancelled and done are volatile so the draining
 * thread sees writes made on other threads.
 */
package o;

public abstract class QueueDrainSubscriber<T, U, V> extends QueueDrainSubscriberPad3 implements Subscriber<T>, QueueDrain<U, V> {
    public volatile boolean cancelled;
    public final Subscriber<? super V> downstream;
    public volatile boolean done;
    public Throwable error;
    public final SimpleQueue<U> queue;

    /**
     * No-op hook that a subclass overrides; the fast paths call it to hand a value downstream
     * without queueing.
     */
    @Override
    public void accept(final Subscriber<? super V> subscriber, final U u) {
    }

    @Override
    public final Throwable getError() {
        return this.error;
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public final boolean isDone() {
        return this.done;
    }

    public QueueDrainSubscriber(final Subscriber<? super V> downstream, final SimpleQueue<U> queue) {
        super();
        this.downstream = downstream;
        this.queue = queue;
    }

    /**
     * Adds n to the wip counter and returns the new value.
     */
    @Override
    public final int leave(final int n) {
        return this.wip.addAndGet(n);
    }

    protected final void fastPathOrderedEmit(final U u, final Disposable disposable) {
        final Subscriber<? super V> downstream = this.downstream;
        final SimpleQueue<U> queue = this.queue;
        // With wip at 0 and nothing queued the value goes out directly. A non-zero count after the
        // decrement means others enqueued meanwhile, so this thread drains.
        if (this.wip.get() == 0 && this.wip.compareAndSet(0, 1)) {
            if (queue.isEmpty()) {
                this.accept(downstream, u);
                if (this.wip.addAndGet(-1) == 0) {
                    return;
                }
            }
            else {
                // Items already waiting must go out first, so the new value joins the queue and
                // this thread drains it while owning wip.
                queue.offer(u);
            }
        }
        else {
            queue.offer(u);
            // A nonzero previous count means another thread owns the drain and will pick this item
            // up.
            if (this.wip.getAndIncrement() != 0) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(queue, downstream, false, disposable, this);
    }

    /**
     * Same protocol as fastPathOrderedEmit, except that b is passed through to drainLoop.
     */
    public final void fastPathEmit(final U u, final boolean b, final Disposable disposable) {
        final Subscriber<? super V> downstream = this.downstream;
        final SimpleQueue<U> queue = this.queue;
        if (this.wip.get() == 0 && this.wip.compareAndSet(0, 1)) {
            if (queue.isEmpty()) {
                this.accept(downstream, u);
                if (this.wip.addAndGet(-1) == 0) {
                    return;
                }
            }
            else {
                queue.offer(u);
            }
        }
        else {
            queue.offer(u);
            if (this.wip.getAndIncrement() != 0) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(queue, downstream, b, disposable, this);
    }
}
