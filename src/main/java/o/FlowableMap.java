/*
 * Applies a mapping function to each item from an upstream Flowable. At subscribe time it picks a
 * plain subscriber or a conditional one, depending on what the downstream supports. Both
 * subscribers use the RxJava fuseable base classes. When the upstream is fused, items are pulled
 * and mapped in poll, and onNext only signals the downstream to drain. A mapper that throws or
 * returns null ends the stream through fail.
 */
package o;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;
import org.reactivestreams.Subscriber;

public final class FlowableMap<T, U> extends UpstreamFlowable<T, U> {

    private Function<? super T, ? extends U> mapper;

    public FlowableMap(Flowable<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Subscriber<? super U> s) {
        // A ConditionalSubscriber downstream stays conditional, so its tryOnNext result passes
        // back to the upstream.
        if (s instanceof ConditionalSubscriber) {
            source.subscribe(new MapConditionalSubscriber<T, U>((ConditionalSubscriber<? super U>)s, mapper));
        } else {
            source.subscribe(new MapSubscriber<T, U>(s, mapper));
        }
    }

    public static final class MapSubscriber<T, U> extends BasicFuseableSubscriber<T, U> {
        private Function<? super T, ? extends U> mapper;

        public MapSubscriber(Subscriber<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }

            // In a fusion mode the real values arrive through poll, so a null onNext only tells
            // the downstream to drain the queue.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                // requireNonNull turns a null result into a NullPointerException, which reaches
                // fail like any other mapper error.
                v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                return;
            }
            downstream.onNext(v);
        }

        @Override
        public final int requestFusion(int mode) {
            // Fusion is passed through to the upstream queue only when the requested mode has no
            // BOUNDARY flag. This keeps the mapper from running on the far side of an asynchronous
            // boundary.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public final U poll() throws Exception {
            T t = (T) qs.poll();
            // A null from the queue means nothing is available yet and is returned unchanged. Only
            // real items go through the mapper.
            return t != null ? ObjectHelper.<U>requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }

    static final class MapConditionalSubscriber<T, U> extends BasicFuseableConditionalSubscriber<T, U> {
        private Function<? super T, ? extends U> mapper;

        MapConditionalSubscriber(ConditionalSubscriber<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }

            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                return;
            }
            downstream.onNext(v);
        }

        @Override
        public final boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            U v;

            try {
                v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                // Returns true after a failure, so the item counts as consumed while fail has
                // already ended the stream.
                return true;
            }
            return downstream.tryOnNext(v);
        }

        @Override
        public final int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public final U poll() throws Exception {
            T t = (T) qs.poll();
            return t != null ? ObjectHelper.<U>requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }
}
