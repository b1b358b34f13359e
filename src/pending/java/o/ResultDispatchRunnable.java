/*
 * Runnable that forwards one row-load outcome, with its exception, to the owner's listener.
 */
package o;

import android.util.Pair;

public final class ResultDispatchRunnable implements Runnable {
    public final RowLoader.LoadCallback factory;
    public final Exception exception;
    public final Pair result;

    public ResultDispatchRunnable(RowLoader.LoadCallback factory, Pair result, Exception exception) {
        this.factory = factory;
        this.result = result;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // The casts expect result.first to be an Integer and result.second a RowInfo.Item, and any
        // other types throw ClassCastException.
        this.factory.owner.listener.onRowLoaded(((Integer) this.result.first).intValue(), (RowInfo.Item) this.result.second, this.exception);
    }
}
