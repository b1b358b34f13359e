/*
 * Wraps an upstream source so user callbacks run around each signal. The item consumer runs before
 * an item is forwarded, the error consumer before an error, and the completion action before
 * completion. The after-terminate action runs once the terminal signal has reached downstream.
 * subscribeActual picks one of two nested observers by downstream type; both hold the same four
 * callbacks and use an inherited done flag to ignore signals after termination. When values are
 * pulled through fusion, poll runs the callbacks as each value leaves the queue.
 */
package o;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * Stores the callbacks once; every observer created in subscribeActual gets the same four
 * references.
 */
public final class DoOnEachObservable<T> extends UpstreamObservable<T, T> {
    private Consumer<? super T> onNextConsumer;
    private Consumer<? super Throwable> onErrorConsumer;
    private Action onCompleteAction;
    private Action onAfterTerminateAction;

    public DoOnEachObservable(
            ObservableSource<T> source,
            Consumer<? super T> onNextConsumer,
            Consumer<? super Throwable> onErrorConsumer,
            Action onCompleteAction,
            Action onAfterTerminateAction) {
        super(source);
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminateAction = onAfterTerminateAction;
    }

    @Override
    public final void subscribeActual(Observer<? super T> t) {
        // A ConditionalObserver downstream gets the conditional wrapper so its tryOnNext path,
        // which reports whether an item was taken, survives this stage; any other observer gets
        // the plain wrapper.
        if (t instanceof ConditionalObserver) {
            source.subscribe(
                    new DoOnEachConditionalObserver<T>(
                            (ConditionalObserver<? super T>) t,
                            onNextConsumer,
                            onErrorConsumer,
                            onCompleteAction,
                            onAfterTerminateAction));
        } else {
            source.subscribe(new DoOnEachObserver<>(t, onNextConsumer, onErrorConsumer, onCompleteAction, onAfterTerminateAction));
        }
    }

    /**
     * Conditional variant: adds tryOnNext and otherwise follows DoOnEachObserver signal for
     * signal.
     */
    static final class DoOnEachConditionalObserver<T> extends FuseableConditionalObserver<T, T> {
        private Consumer<? super T> onNextConsumer;
        private Consumer<? super Throwable> onErrorConsumer;
        private Action onCompleteAction;
        private Action onAfterTerminateAction;

        DoOnEachConditionalObserver(ConditionalObserver<? super T> actual
                , Consumer<? super T> onNextConsumer,
                Consumer<? super Throwable> onErrorConsumer
                , Action onCompleteAction
                , Action onAfterTerminateAction) {
            super(actual);
            this.onNextConsumer = onNextConsumer;
            this.onErrorConsumer = onErrorConsumer;
            this.onCompleteAction = onCompleteAction;
            this.onAfterTerminateAction = onAfterTerminateAction;
        }

        @Override
        public void onNext(T t) {
            // Items arriving after termination are dropped without running any callback.
            if (done) {
                return;
            }

            // A fused source mode other than 0 passes a null signal downstream.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            // If the item consumer throws, the item is not forwarded; the exception goes to fail
            // and the method returns.
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                fail(e);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            // Unlike onNext there is no sourceMode check; returns false when terminated or when
            // the consumer throws, otherwise whatever downstream reports.
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                fail(e);
                return false;
            }

            return downstream.tryOnNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // An error after termination cannot go downstream again, so it is sent to the global
            // handler.
            if (done) {
                GlobalErrorHandler.onError(t);
                return;
            }

            // done is set before any callback runs, so signals raised from inside the callbacks
            // are ignored.
            done = true;

            Throwable error = t;
            // Example: upstream fails with an IOException and the consumer throws an
            // IllegalStateException; downstream receives one CompositeException holding both,
            // upstream error first. A fatal consumer error is rethrown by throwIfFatal instead.
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                error = new CompositeException(t, e);
            }

            downstream.onError(error);

            // Runs only after downstream has the error; a failure here can no longer be signalled
            // downstream, so it goes to the global handler.
            try {
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                GlobalErrorHandler.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            // The completion action runs before done is set; if it throws, fail gets the exception
            // and neither onComplete nor after-terminate is run from here.
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                fail(e);
                return;
            }

            done = true;
            downstream.onComplete();

            // Downstream has already completed, so an after-terminate failure is routed to the
            // global handler.
            try {
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                GlobalErrorHandler.onError(e);
            }
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion negotiation is left to the base class; once fused, values are taken through
            // poll, so the callbacks must run there.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            T v;

            // A queue failure is passed to the error consumer and then rethrown via wrapOrThrow;
            // if the consumer also throws, both leave as one CompositeException.
            try {
                v = queue.poll();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                try {
                    onErrorConsumer.accept(ex);
                } catch (Throwable exc) {
                    throw new CompositeException(ex, exc);
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }

            // Each non-null value goes through the item consumer, and after-terminate then runs
            // once for that value, either after the try on success or in the finally on failure.
            if (v != null) {
                try {
                    onNextConsumer.accept(v);
                } catch (Throwable ex) {
                    // throwIfFatal sits inside the try so the finally still runs after-terminate
                    // even when a fatal error propagates.
                    try {
                        FatalErrors.throwIfFatal(ex);
                        try {
                            onErrorConsumer.accept(ex);
                        } catch (Throwable exc) {
                            throw new CompositeException(ex, exc);
                        }
                        throw ExceptionHelper.wrapOrThrow(ex);
                    } finally {
                        onAfterTerminateAction.run();
                    }
                }
                onAfterTerminateAction.run();
            } else if (sourceMode == 1) {
                // Synchronous fusion: an empty poll means the source has completed.
                onCompleteAction.run();
                onAfterTerminateAction.run();
            }

            // An empty poll in any mode other than 1 runs no callback and just returns null.
            return v;
        }
    }

    /**
     * Plain variant for observers without tryOnNext; each handler repeats the conditional
     * observer's rules.
     */
    static final class DoOnEachObserver<T> extends FuseableObserver<T, T> {
        private Consumer<? super T> onNextConsumer;
        private Consumer<? super Throwable> onErrorConsumer;
        private Action onCompleteAction;
        private Action onAfterTerminateAction;

        DoOnEachObserver(Observer<? super T> actual
                , Consumer<? super T> onNextConsumer,
                Consumer<? super Throwable> onErrorConsumer
                , Action onCompleteAction
                , Action onAfterTerminateAction) {
            super(actual);
            this.onNextConsumer = onNextConsumer;
            this.onErrorConsumer = onErrorConsumer;
            this.onCompleteAction = onCompleteAction;
            this.onAfterTerminateAction = onAfterTerminateAction;
        }

        @Override
        public void onNext(T t) {
            // Late items after termination are dropped without callbacks.
            if (done) {
                return;
            }

            // A fused source mode other than 0 passes a null signal downstream.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            // A throwing consumer stops the item here; the exception goes to fail.
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                fail(e);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // A second error is reported globally, never downstream.
            if (done) {
                GlobalErrorHandler.onError(t);
                return;
            }

            // Marked done first so callbacks cannot re-enter with new signals.
            done = true;

            Throwable error = t;
            // A consumer failure is merged with the original error into one CompositeException.
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                error = new CompositeException(t, e);
            }

            downstream.onError(error);

            // After-terminate failures cannot reach the terminated downstream, so the global
            // handler gets them.
            try {
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                GlobalErrorHandler.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            // On failure of the completion action, fail takes over and done stays unset here.
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                fail(e);
                return;
            }

            done = true;
            downstream.onComplete();

            // Same routing as onError for after-terminate failures.
            try {
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                GlobalErrorHandler.onError(e);
            }
        }

        @Override
        public int requestFusion(int mode) {
            // Same fusion delegation as the conditional variant.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            T v;

            // Queue errors reach the error consumer before being rethrown, combined with any
            // consumer failure.
            try {
                v = queue.poll();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                try {
                    onErrorConsumer.accept(ex);
                } catch (Throwable exc) {
                    throw new CompositeException(ex, exc);
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }

            // Each pulled value triggers the item consumer and then one after-terminate run,
            // including on failure through the finally.
            if (v != null) {
                try {
                    onNextConsumer.accept(v);
                } catch (Throwable ex) {
                    // The finally runs after-terminate even when throwIfFatal rethrows.
                    try {
                        FatalErrors.throwIfFatal(ex);
                        try {
                            onErrorConsumer.accept(ex);
                        } catch (Throwable exc) {
                            throw new CompositeException(ex, exc);
                        }
                        throw ExceptionHelper.wrapOrThrow(ex);
                    } finally {
                        onAfterTerminateAction.run();
                    }
                }
                onAfterTerminateAction.run();
            } else if (sourceMode == 1) {
                // Synchronous fusion: an empty poll means the source has completed.
                onCompleteAction.run();
                onAfterTerminateAction.run();
            }

            // Null means an empty queue, or completion when sourceMode is 1.
            return v;
        }
    }
}
