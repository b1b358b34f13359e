/*
 * Observable operator that applies a mapper to each upstream item and emits the results
 * downstream. It supports operator fusion, so items can be mapped either as they are pushed
 * through onNext or as they are pulled through poll.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BasicFuseableObserver;

public final class SingleMap<T, R> extends UpstreamObservable<T, R> {
    private Function<? super T, ? extends R> mapper;

    public SingleMap(ObservableSource<T> upstream, Function<? super T, ? extends R> mapper) {
        super(upstream);
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Observer<? super R> observer) {
        this.source.subscribe(new MapObserver<>(observer, this.mapper));
    }

    static final class MapObserver<T, R> extends BasicFuseableObserver<T, R> {
        private Function<? super T, ? extends R> mapper;

        MapObserver(Observer<? super R> observer, Function<? super T, ? extends R> mapper) {
            super(observer);
            this.mapper = mapper;
        }

        @Override
        public final void onNext(T t) {
            // Items that arrive after a failure are ignored.
            if (!this.done) {
                // In fused mode the value is not mapped here. Null only tells the downstream to
                // pull, and mapping happens in poll.
                if (this.sourceMode != 0) {
                    this.downstream.onNext(null);
                    return;
                }
                R mapped;
                try {
                    // A throwing or null-returning mapper disposes the upstream and sends onError
                    // through fail, so the stream stops.
                    mapped = ObjectHelper.requireNonNull(this.mapper.apply(t), "The mapper function returned a null value.");
                } catch (Throwable error) {
                    fail(error);
                    return;
                }
                this.downstream.onNext(mapped);
            }
        }

        @Override
        public final int requestFusion(int i) {
            // Fusion is refused when the request carries the boundary flag, so the mapper never
            // runs on the thread of a consumer across an async boundary.
            return transitiveBoundaryFusion(i);
        }

        @Override
        public final R poll() throws Exception {
            // A null from the fused queue means no item is ready, so null passes through unmapped.
            Object poll = this.qd.poll();
            if (poll != null) {
                return ObjectHelper.requireNonNull(this.mapper.apply((T) poll), "The mapper function returned a null value.");
            }
            return null;
        }
    }
}
