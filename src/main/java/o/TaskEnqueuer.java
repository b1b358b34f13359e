package o;

import java.util.ArrayDeque;

/**
 * A release listener that returns a released pooled item to its TaskQueue. The item is reset, then
 * added to the queue's free entries for reuse.
 */
public final class TaskEnqueuer implements PooledItem.ReleaseListener {
    public final TaskQueue holder;

    @Override
    public final void onRelease(PooledItem item) {
        TaskQueue taskQueue = this.holder;
        // Items that are not TaskQueue.Entry instances fail here with a ClassCastException.
        ResettableItem entry = (TaskQueue.Entry) item;
        entry.reset();
        ((ArrayDeque) taskQueue.freeEntries).add(entry);
    }

    public TaskEnqueuer(TaskQueue taskQueue) {
        this.holder = taskQueue;
    }
}
