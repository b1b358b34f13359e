/*
 * Captures a callback entry and three event values, and on run forwards them to that entry's
 * callback.onEvent. This lets the call be deferred to whichever thread executes the Runnable.
 */
package o;

public final class IndexedRangeTask implements Runnable {
    public final long listener;
    public final EventReporter.Callback.Dispatcher.Entry shape;
    public final long style;
    public final int surface;

    public IndexedRangeTask(EventReporter.Callback.Dispatcher.Entry entry, int surface, long style, long listener) {
        this.shape = entry;
        this.surface = surface;
        this.style = style;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.shape.callback.onEvent(this.surface, this.style, this.listener);
    }
}
