/*
 * Captures a dispatcher task, an index/item pair, a payload and a callback so that one row
 * dispatch can run later as a Runnable.
 */
package o;

import android.util.Pair;

public final class MouseUpDispatchTask implements Runnable {
    public final RowDispatcher.Task task;
    /**
     * Must hold an Integer first and a RowInfo.Item second, or run() throws ClassCastException.
     */
    public final Pair entry;
    public final Payload payload;
    public final ResultCallback callback;

    public MouseUpDispatchTask(RowDispatcher.Task task, Pair entry, Payload payload, ResultCallback callback) {
        this.task = task;
        this.entry = entry;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The dispatch goes through the task's outer listener, passing the payload and callback
        // unchanged.
        RowDispatcher.Task task = this.task;
        Pair entry = this.entry;
        Payload payload = this.payload;
        ResultCallback callback = this.callback;
        // The pair carries the row index and the row item.
        task.outer.listener.dispatch(((Integer) entry.first).intValue(), (RowInfo.Item) entry.second, payload, callback);
    }
}
