package app;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * Wraps an executor so a failure to schedule a command is also reported to the given token source
 * or completion source.
 */
public final class CancellableExecutor implements Executor {

    private Executor executor;
    private CancellationToken cancellationToken;
    private CancellationTokenSource cancellationTokenSource;
    private TaskCompletionSource taskCompletionSource;

    /**
     * Creates a new {@link CancellableExecutor}.
     */
    public CancellableExecutor(Executor executor, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, TaskCompletionSource taskCompletionSource) {
        this.executor = executor;
        this.cancellationToken = cancellationToken;
        this.cancellationTokenSource = cancellationTokenSource;
        this.taskCompletionSource = taskCompletionSource;
    }

    /**
     * Propagates executions to the inner {@link Executor}. If it throws a
     * {@link RuntimeException}, the {@link CancellationTokenSource} is cancelled when
     * cancellation was requested, otherwise the {@link TaskCompletionSource} is failed
     * with the exception; the exception is then re-thrown.
     *
     * @param command {@link Runnable} to execute.
     */
    @Override
    public void execute(Runnable command) {
        try {
            executor.execute(command);
        } catch (RuntimeException exception) {
            // A requested cancellation takes precedence, so the exception is not recorded as the
            // task's failure.
            if (cancellationToken.isCancellationRequested()) {
                cancellationTokenSource.cancel();
            } else {
                taskCompletionSource.setException(exception);
            }
            // Rethrown so the submitter still sees the failure.
            throw exception;
        }
    }
}
