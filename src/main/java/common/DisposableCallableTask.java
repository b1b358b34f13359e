/*
 * Runs a Runnable over and over on an ExecutorService until it is disposed. Each call runs the
 * Runnable once, resubmits this same task and keeps the newest future in runnerFuture. The future
 * of the first submission is passed in through setFuture and kept in disposeFuture. dispose puts
 * the shared doneFuture marker into both slots and cancels whatever future was there. The resubmit
 * path and setFuture both check for the marker, so a future stored after disposal is cancelled at
 * once.
 */
package common;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

final class DisposableCallableTask implements Callable<Void>, Disposable {

    private Runnable runnable;
    private ExecutorService executor;
    private AtomicReference<Future<?>> disposeFuture;
    private AtomicReference<Future<?>> runnerFuture;
    private Thread runner;

    // Marker stored in the future slots once the task is disposed.
    private static FutureTask<Void> doneFuture = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    DisposableCallableTask(Runnable runnable, ExecutorService pool) {
        this.runnable = runnable;
        this.disposeFuture = new AtomicReference<>();
        this.runnerFuture = new AtomicReference<>();
        this.executor = pool;
    }

    @Override
    public final Void call() throws Exception {
        return runTask();
    }

    // Runs the task once and resubmits itself, unless it was disposed meanwhile.
    private Void runTask() throws Exception {
        // Recorded so that cancel calls can tell whether they run on the task's own thread; on
        // that thread they pass mayInterruptIfRunning false, so the task never interrupts itself.
        this.runner = Thread.currentThread();
        try {
            runnable.run();
            Future<?> future = executor.submit(this);
            // Compare-and-set loop that retries when dispose or another run changes the slot
            // between get and compareAndSet.
            for (; ; ) {
                Future<?> running = runnerFuture.get();
                if (running == doneFuture) {
                    future.cancel(runner != Thread.currentThread());
                    break;
                }
                if (runnerFuture.compareAndSet(running, future)) {
                    break;
                }
            }
        } catch (Throwable ex) {
            runner = null;
            RxJavaPlugins.onError(ex);
        }
        runner = null;
        return null;
    }

    @Override
    public final void dispose() {
        Future<?> s = disposeFuture.getAndSet(doneFuture);
        if (s != null && s != doneFuture) {
            s.cancel(runner != Thread.currentThread());
        }
        s = runnerFuture.getAndSet(doneFuture);
        if (s != null && s != doneFuture) {
            s.cancel(runner != Thread.currentThread());
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposeFuture.get() == doneFuture;
    }

    final void setFuture(Future<?> future) {
        for (; ; ) {
            Future<?> o = disposeFuture.get();
            if (o == doneFuture) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (disposeFuture.compareAndSet(o, future)) {
                return;
            }
        }
    }
}
