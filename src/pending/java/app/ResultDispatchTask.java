/*
 * Runnable that unpacks a Pair into an Integer code and a RowInfo.Entry and passes both to the
 * holder's outer dispatcher when run.
 */
package app;

import android.util.Pair;

public final class ResultDispatchTask implements Runnable {
    public final RowPublisher.Holder holder;
    public final Pair pair;

    public ResultDispatchTask(RowPublisher.Holder holder, Pair pair) {
        super();
        this.holder = holder;
        this.pair = pair;
    }

    @Override
    public final void run() {
        RowPublisher.Holder holder = this.holder;
        Pair pair = this.pair;
        // A Pair holding other types fails here with ClassCastException.
        holder.outer.dispatcher.dispatch(((Integer) pair.first).intValue(), (RowInfo.Entry) pair.second);
    }
}
