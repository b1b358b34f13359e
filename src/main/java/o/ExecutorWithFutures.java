/*
 * Declares an ExecutorService whose three submit overloads return Guava ListenableFutures. Each
 * default submit passes straight to the matching submit...Future method, so implementers write
 * only those three, and callers using the plain ExecutorService API still receive futures that
 * accept listeners.
 */
package o;

import com.google.errorprone.annotations.DoNotMock;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Error Prone reports mocks of this type and names the listed test executors as alternatives.
 */
@DoNotMock("Use TestingExecutors.sameThreadScheduledExecutor, or wrap a real Executor from java.util.concurrent.Executors with MoreExecutors.listeningDecorator")
public interface ExecutorWithFutures extends ExecutorService {

    /**
     * The defaults below call these methods, so an implementation that overrides submit instead
     * bypasses them and may return futures that are not listenable.
     */
    ListenableFuture<?> submitRunnableFuture(Runnable task);

    <T> ListenableFuture<T> submitRunnableValueFuture(Runnable task, T result);

    <T> ListenableFuture<T> submitCallableFuture(Callable<T> task);

    @Override
    default Future<?> submit(final Runnable task) {
        return submitRunnableFuture(task);
    }

    @Override
    default <T> Future<T> submit(final Runnable task, final T result) {
        return submitRunnableValueFuture(task, result);
    }

    @Override
    default <T> Future<T> submit(final Callable<T> task) {
        return submitCallableFuture(task);
    }

}
