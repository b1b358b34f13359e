/*
 * Wraps a Reactive Streams Publisher as an RxJava Flowable, handing each subscriber straight to
 * the source with nothing added in between.
 */
package o;

import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class FlowableFromPublisher<T> extends Flowable<T> {
    private Publisher<? extends T> source;

    public FlowableFromPublisher(Publisher<? extends T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> observer) {
        this.source.subscribe(observer);
    }
}
