/*
 * Forwards only the first item from the source to each subscriber, using RxJava's take subscriber
 * with a limit of one.
 */
package o;

import io.reactivex.internal.operators.flowable.FlowableTake;

public final class TakeFirstFlowable<T> extends CoroutineScope<T> {
    private long take;
    private bindPreview<T> source;
    public TakeFirstFlowable(bindPreview<T> source) {
        this.source = source;
        this.take = 1;
    }
    @Override public final void subscribeActual(RequiresOptInLevel<? super T> subscriber) {
        this.source.subscribe((new FlowableTake.TakeSubscriber<>(subscriber, take)));
    }
}
