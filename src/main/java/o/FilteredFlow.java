package o;

import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;
import org.reactivestreams.Subscriber;

/**
 * Filters out values that make a function return false.
 *
 * @param <T> the value type of the source and the filtered flow
 */
public final class FilteredFlow<T> extends UpstreamFlowable<T, T> {

    /** The predicate with which to filter. */
    private Predicate<? super T> predicate;
    /**
     * Constructs an instance with the given source and predicate.
     * @param source the source flow
     * @param predicate the function returning a boolean to filter the source values
     */
    public FilteredFlow(Flowable<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new FilterSubscriber<T>(s, predicate));
    }

    static final class FilterSubscriber<T> extends BasicFuseableSubscriber<T, T> {

        /** The predicate with which to filter. */
        private Predicate<? super T> predicate;
        FilterSubscriber(Subscriber<? super T> actual, Predicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public final void onNext(T t) {
            // When sourceMode is nonzero the value is not tested here; downstream is signalled
            // with null and receives the filtered values through poll instead.
            if (sourceMode == 0) {
                boolean b;

                // A throwing predicate is routed to fail and this value is dropped, so onNext
                // itself never throws.
                try {
                    b = predicate.test(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }

                if (b) {
                    downstream.onNext(t);
                } else {
                    upstream.request(1);
                }
            } else {
                downstream.onNext(null);
            }
        }

        @Override
        public final int requestFusion(int requestedMode) {
            return transitiveBoundaryFusion(requestedMode);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T poll() throws Exception {
            T v;

            // Rejected values are skipped until one passes or the queue returns null when empty; a
            // predicate exception propagates to the caller of poll.
            do {
                v = qs.poll();

                if (v == null || predicate.test(v)) {
                    break;
                }
            } while (true);

            return v;
        }
    }
}
