/*
 * Chains an asynchronous transform after an input future. run waits for the input, applies the
 * function to get an output future, and copies that output's result, failure or cancellation into
 * this future. get blocks on the input, then on a latch that run releases once it has finished
 * setting up, then on the output itself. cancel forwards to both inner futures and passes its
 * interrupt flag to run through a one-slot queue, so an output created after cancellation is
 * cancelled the same way.
 */
package app;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class ChainedFuture<I, O> extends BaseFuture<O> implements Runnable {
    /**
     * Volatile because run and the completion listener write it while get and cancel read it from
     * other threads; it is reset to null once the output settles, so a later cancel no longer
     * reaches it.
     */
    volatile ObservableFuture<? extends O> outputFuture;
    // Passes the cancel flag to run() when the output future is created after cancellation.
    private final BlockingQueue<Boolean> mayInterruptQueue = new LinkedBlockingQueue(1);
    /**
     * Counted down in run's finally block, so threads blocked in get wake up even when run returns
     * early or fails.
     */
    private final CountDownLatch outputCreatedLatch = new CountDownLatch(1);
    /**
     * Both are nulled at the end of run, which is why get checks the input for null before waiting
     * on it.
     */
    private AsyncTransform<? super I, ? extends O> function;
    private ObservableFuture<? extends I> inputFuture;

    ChainedFuture(AsyncTransform<? super I, ? extends O> function, ObservableFuture<? extends I> inputFuture) {
        this.function = function;
        this.inputFuture = inputFuture;
    }

    @Override // java.util.concurrent.Future
    public O get() throws InterruptedException, ExecutionException {
        // Waiting on the inner futures first means that an input or output failure is thrown
        // straight from their get calls, before this future's own state is read.
        if (!isDone()) {
            ObservableFuture<? extends I> input = this.inputFuture;
            if (input != null) {
                input.get();
            }
            this.outputCreatedLatch.await();
            ObservableFuture<? extends O> output = this.outputFuture;
            if (output != null) {
                output.get();
            }
        }
        return (O) super.get();
    }

    @Override // java.util.concurrent.Future
    public O get(long timeout, TimeUnit timeUnit) throws TimeoutException, ExecutionException, InterruptedException {
        if (!isDone()) {
            // Works in nanoseconds so that elapsed System.nanoTime spans can be taken out of a
            // single budget; for example, 2 s becomes 2,000,000,000 ns, and if the input takes 0.5
            // s, then 1,500,000,000 ns remain for the latch.
            if (timeUnit != TimeUnit.NANOSECONDS) {
                timeout = TimeUnit.NANOSECONDS.convert(timeout, timeUnit);
                timeUnit = TimeUnit.NANOSECONDS;
            }
            ObservableFuture<? extends I> input = this.inputFuture;
            if (input != null) {
                long start = System.nanoTime();
                input.get(timeout, timeUnit);
                // The clamp at zero ensures that the remaining budget can only shrink.
                timeout -= Math.max(0L, System.nanoTime() - start);
            }
            long latchStart = System.nanoTime();
            // A false result means the latch wait used up the remaining budget before run finished
            // setting up.
            if (this.outputCreatedLatch.await(timeout, timeUnit)) {
                timeout -= Math.max(0L, System.nanoTime() - latchStart);
                ObservableFuture<? extends O> output = this.outputFuture;
                if (output != null) {
                    output.get(timeout, timeUnit);
                }
            } else {
                throw new TimeoutException();
            }
        }
        return (O) super.get(timeout, timeUnit);
    }

    @Override // app.BaseFuture, java.util.concurrent.Future
    public boolean cancel(boolean mayInterruptIfRunning) {
        // When super.cancel reports failure, nothing is queued or forwarded.
        if (!super.cancel(mayInterruptIfRunning)) {
            return false;
        }
        // The flag is queued before the inner futures are cancelled, so run can take it if it
        // creates the output after this point.
        putUninterruptibly(this.mayInterruptQueue, Boolean.valueOf(mayInterruptIfRunning));
        cancelFuture(this.inputFuture, mayInterruptIfRunning);
        cancelFuture(this.outputFuture, mayInterruptIfRunning);
        return true;
    }

    private void cancelFuture(Future<?> future, boolean mayInterruptIfRunning) {
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }

    @Override
    public void run() {
        try {
            Object input;
            try {
                // If the input was cancelled, this future is cancelled without interrupting; if
                // the input failed, its underlying cause becomes this future's failure.
                input = FutureUtils.getUninterruptibly((Future) this.inputFuture);
            } catch (CancellationException unused) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                setFailure(e.getCause());
                return;
            }
            // Anything apply throws is caught below; an UndeclaredThrowableException is unwrapped
            // to its cause first.
            final ObservableFuture<? extends O> output = this.function.apply((I) input);
            // The output is published before the cancel check, so a concurrent cancel either sees
            // it and cancels it directly or is seen by the check below.
            this.outputFuture = output;
            if (isCancelled()) {
                // take blocks until cancel has queued its flag, because cancel changes the state
                // before it puts the flag.
                output.cancel(takeUninterruptibly(this.mayInterruptQueue).booleanValue());
                this.outputFuture = null;
            } else {
                // The listener copies the output's outcome into this future, mapping cancellation
                // and failure the same way as for the input.
                output.addListener(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            ChainedFuture.this.setResult(FutureUtils.getUninterruptibly((Future) output));
                        } catch (CancellationException unused) {
                            ChainedFuture.this.cancel(false);
                        } catch (ExecutionException e) {
                            ChainedFuture.this.setFailure(e.getCause());
                        } finally {
                            ChainedFuture.this.outputFuture = null;
                        }
                    }
                }, CallbackExecutors.defaultExecutor());
            }
        } catch (UndeclaredThrowableException e) {
            setFailure(e.getCause());
        } catch (Exception e) {
            setFailure(e);
        } catch (Error e) {
            setFailure(e);
        } finally {
            // This block runs on every path, including the early returns above, so the latch is
            // always released.
            this.function = null;
            this.inputFuture = null;
            // Counted down last, so a woken get sees outputFuture already assigned.
            this.outputCreatedLatch.countDown();
        }
    }

    /**
     * Keeps retrying take through interrupts, then restores the thread's interrupt status once an
     * element or another throwable arrives.
     */
    private <E> E takeUninterruptibly(BlockingQueue<E> blockingQueue) {
        boolean interrupted = false;
        while (true) {
            E element;
            try {
                element = blockingQueue.take();
            } catch (InterruptedException unused) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return element;
        }
    }

    /**
     * Keeps retrying put through interrupts and re-sets the interrupt flag afterwards, so that
     * cancel completes even on an interrupted thread.
     */
    private <E> void putUninterruptibly(BlockingQueue<E> blockingQueue, E element) {
        boolean interrupted = false;
        while (true) {
            try {
                blockingQueue.put(element);
            } catch (InterruptedException unused) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return;
        }
    }
}
