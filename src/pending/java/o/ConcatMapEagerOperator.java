/*
 * Stream operator that maps each upstream item to an inner source and emits their results in
 * upstream order, handing all of that work to RxJava's eager concat-map subscriber.
 */
package o;

import io.reactivex.internal.operators.flowable.FlowableConcatMapEager;
import io.reactivex.internal.util.ErrorMode;

public final class ConcatMapEagerOperator<T, R> extends StreamBase<R> {
    private StreamSource<T> source;
    private Mapper<? super T, ? extends StreamSource<? extends R>> mapper;
    private int maxConcurrency;
    private int prefetch;
    private ErrorMode errorMode;

    public ConcatMapEagerOperator(StreamSource<T> source, Mapper<? super T, ? extends StreamSource<? extends R>> mapper, int maxConcurrency, int prefetch, ErrorMode errorMode) {
        this.source = source;
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.prefetch = prefetch;
        this.errorMode = errorMode;
    }

    @Override
    public final void subscribeActual(StreamSubscriber<? super R> subscriber) {
        // Up to maxConcurrency inner sources run at once, each buffered with prefetch as its
        // request size, while errorMode decides when an error is delivered.
        this.source.subscribe(new FlowableConcatMapEager.ConcatMapEagerDelayErrorSubscriber<>(subscriber, this.mapper, this.maxConcurrency, this.prefetch, this.errorMode));
    }
}
