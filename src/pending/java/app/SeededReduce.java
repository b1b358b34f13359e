/*
 * Seeded reduction to a single result: on each subscription it calls seedSupplier for a fresh
 * seed, then subscribes a SeedReducer.ReduceObserver to the source, holding the observer, the
 * accumulator and that seed.
 */
package app;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class SeededReduce<T, R> extends SingleOperator<R> {
    private Callable<R> seedSupplier;
    private BinaryFunction<R, ? super T, R> accumulator;
    private ValueSource<T> source;

    public SeededReduce(ValueSource<T> source, Callable<R> seedSupplier, BinaryFunction<R, ? super T, R> accumulator) { this.source = source; this.seedSupplier = seedSupplier; this.accumulator = accumulator; }

    @Override
    public final void subscribeActual(SingleResultObserver<? super R> fc) {
        Object seedSupplier;
        // If the supplier throws or the seed fails Checks.requireNonNull, ErrorUtils.throwIfFatal
        // runs first and then EmptyDisposable.error passes the error to fc; source is not
        // subscribed on that path.
        try { seedSupplier=Checks.requireNonNull(this.seedSupplier.call(),"The seedSupplier returned a null value"); } catch (Throwable th) { ErrorUtils.throwIfFatal(th); EmptyDisposable.error(th,fc); return; }
        // Each subscription gets its own seed, so separate subscribers do not share one
        // accumulated value.
        source.subscribe(new SeedReducer.ReduceObserver<>(fc,accumulator,seedSupplier));
    }
}
