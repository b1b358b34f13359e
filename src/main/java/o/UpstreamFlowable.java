package o;

import io.reactivex.Flowable;

/**
 * Base of the Flowable operators that wrap one upstream Flowable.
 */
public abstract class UpstreamFlowable<T, R> extends Flowable<R> {
    protected final Flowable<T> source;

    protected UpstreamFlowable(Flowable<T> source) {
        this.source = source;
    }
}
