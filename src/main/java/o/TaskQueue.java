package o;

import java.util.ArrayDeque;

/** A queue of tasks that keeps its released entries for reuse. */
public class TaskQueue {
    public final ArrayDeque<Entry> freeEntries = new ArrayDeque<>();

    /** An entry of the queue. */
    public interface Entry extends PooledItem, ResettableItem {
    }
}
