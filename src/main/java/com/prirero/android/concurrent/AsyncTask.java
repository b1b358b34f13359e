/*
 * Runs doInBackground once on an executor thread and delivers progress, the result, cancellation
 * or a failure back on the main looper. A WorkerCallable carries the params into a FutureTask. The
 * worker posts its own result, and the FutureTask's done() hook posts only when call never ran or
 * when the run failed. Every post is a TaskResult message to one shared MainHandler, which calls
 * finish, onProgressUpdate or onError. mStatus moves from PENDING to RUNNING in executeOnExecutor
 * and to FINISHED on the main thread, so an instance can be executed only once.
 */
package com.prirero.android.concurrent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import common.Logger;
import o.AsyncTaskPool;

public abstract class AsyncTask<Params, Progress, Result> {

    private final FutureTask<Result> mFuture;
    /**
     * Volatile because it is written on the executing thread and on the main thread; nothing
     * resets it to PENDING.
     */
    private volatile Status mStatus = Status.PENDING;
    /**
     * Set by cancel before the future is cancelled and read by finish and publishProgress; it
     * stays set even when the future had already completed.
     */
    private final AtomicBoolean mCancelled = new AtomicBoolean();
    private final WorkerCallable<Params, Result> mWorker;
    /**
     * Lets done() post only when call never started, for example on a cancel before the executor
     * picked up the task, so a started run is never delivered twice.
     */
    private final AtomicBoolean mTaskInvoked = new AtomicBoolean();
    /**
     * Created lazily by getHandler and shared by every task instance.
     */
    private static MainHandler sHandler;
    private static final String LOG_TAG = AsyncTask.class.getSimpleName();

    private static final int MESSAGE_POST_RESULT = 1;
    private static final int MESSAGE_POST_PROGRESS = 2;

    private static final int MESSAGE_EXECUTION_FAILED = 3;

    public enum Status {
        /**
         * Indicates that the task has not been executed yet.
         */
        PENDING,
        /**
         * Indicates that the task is running.
         */
        RUNNING,
        /**
         * Indicates that the task has delivered its result and finished.
         */
        FINISHED,
    }

    /**
     * Locks on the class so that concurrent first calls from worker threads create a single
     * handler.
     */
    private static Handler getHandler() {
        synchronized (AsyncTask.class) {
            if (sHandler == null) {
                sHandler = new MainHandler();
            }
            return sHandler;
        }
    }

    /**
     * Bound to the main looper, so every callback it dispatches runs on the main thread whichever
     * thread posted the message.
     */
    static class MainHandler extends Handler {

        public MainHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // TaskResult holds a raw AsyncTask, so data is passed on to the task's typed callbacks
            // unchecked.
            TaskResult result = (TaskResult) msg.obj;
            switch (msg.what) {
                case MESSAGE_POST_RESULT:
                    // There are only one result
                    result.task.finish(result.data[0]);
                    break;
                case MESSAGE_POST_PROGRESS:
                    // Passes the whole array, so one publishProgress call with three values yields
                    // one onProgressUpdate call with three values.
                    result.task.onProgressUpdate(result.data);
                    break;
                // finish is not called here, so neither onSuccess nor onCancelled runs for a
                // failure. The throwable can be the ExecutionException from done() rather than
                // doInBackground's own exception, and the status becomes FINISHED only after
                // onError returns.
                case MESSAGE_EXECUTION_FAILED:
                    result.task.onError((Throwable) result.data[0]);
                    result.task.mStatus = Status.FINISHED;
                    break;
            }
        }
    }

    public AsyncTask() {
        mWorker = new WorkerCallable<Params, Result>() {
            @Override
            @SuppressWarnings("unchecked")
            public Result call() throws Exception {
                // Set first, so that a cancel during the run leaves done() silent and delivery
                // comes from this method instead.
                mTaskInvoked.set(true);

                // Lowers the worker thread's priority so it competes less with the main thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // When doInBackground throws after cancel, null is posted so onCancelled runs;
                // any other thrown exception reaches done() as ExecutionException and goes to
                // onError.
                try {
                    // Posted even when the task was cancelled mid-run; finish then routes the
                    // value to onCancelled(result).
                    return postResult(doInBackground(params));
                } catch (Exception e) {
                    if (isCancelled()) {
                        return postResult(null);
                    }
                    throw e;
                }
            }
        };

        // done() runs once, when the future completes normally, fails or is cancelled.
        mFuture = new FutureTask<Result>(mWorker) {
            protected void done() {
                try {
                    // After a normal run get() returns at once and nothing is posted here, because
                    // the worker has already posted.
                    postResultIfNotInvoked(get());
                } catch (InterruptedException e) {
                    postThrowable(e);
                } catch (ExecutionException e) {
                    postThrowable(e);
                } catch (CancellationException e) {
                    // Cancelled before call started: null is posted and finish calls
                    // onCancelled(null). If the run had started, the worker's own post covers
                    // delivery.
                    postResultIfNotInvoked(null);
                } catch (Throwable t) {
                    postThrowable(t);
                }
            }
        };
    }

    private void postResultIfNotInvoked(Result result) {
        if (!mTaskInvoked.get())
            postResult(result);
    }

    private Throwable postThrowable(Throwable t) {
        getHandler().obtainMessage(MESSAGE_EXECUTION_FAILED,
                new TaskResult<Throwable>(this, t)).sendToTarget();
        return t;
    }

    /**
     * Wraps the single value in a one-element data array, which handleMessage reads as data[0].
     * The value is returned so that call also hands it to the future for get().
     */
    private Result postResult(Result result) {
        getHandler().obtainMessage(MESSAGE_POST_RESULT,
                new TaskResult<>(this, result)).sendToTarget();
        return result;
    }

    public final Status getStatus() {
        return mStatus;
    }

    /**
     * Runs on an executor thread. A thrown exception reaches onError through done(), unless the
     * task is already cancelled.
     */
    protected abstract Result doInBackground(Params... params) throws Exception;

    protected void onPreExecute() {
    }

    protected void onSuccess(Result result) {
    }

    public void onError(Throwable e) {
        Logger.logError(LOG_TAG, "An error has been thrown by the background operation", e);
    }

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onCancelled() {
    }

    /**
     * The result is null when the task was cancelled before it started or when doInBackground
     * threw after a cancel.
     */
    protected void onCancelled(Result result) {
        onCancelled();
    }

    public final boolean isCancelled() {
        return mCancelled.get();
    }

    /**
     * The flag is set before the future is cancelled, so done() and the worker already see
     * isCancelled as true. Returns false if the future had completed, yet the flag stays set, so a
     * result message still queued goes to onCancelled.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        mCancelled.set(true);
        return mFuture.cancel(mayInterruptIfRunning);
    }

    /**
     * Blocks until the future completes; throws CancellationException if the task was cancelled.
     */
    public final Result get() throws InterruptedException, ExecutionException {
        return mFuture.get();
    }

    public final Result get(long timeout, TimeUnit unit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return mFuture.get(timeout, unit);
    }

    public final AsyncTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(AsyncTaskPool.getThreadPoolExecutor(), params);
    }

    public final AsyncTask<Params, Progress, Result> executeSerial(Params... params) {
        return executeOnExecutor(AsyncTaskPool.getSerialExecutor(), params);
    }

    /**
     * onPreExecute runs synchronously on the calling thread before submission. Params are stored
     * in the worker before execute, so the executor thread sees them. If the executor rejects the
     * task, a warning is logged, mStatus stays RUNNING and no callback follows.
     */
    public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec,
            Params... params) {
        if (mStatus != Status.PENDING) {
            switch (mStatus) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }

        mStatus = Status.RUNNING;

        onPreExecute();

        mWorker.params = params;
        try {
            exec.execute(mFuture);
        } catch (RejectedExecutionException ex) {
            Logger.logWarning(LOG_TAG, "Unable to execute AsyncTask", ex);
        }

        return this;
    }

    /**
     * Dropped once the task is cancelled; the values travel as one array and are delivered later
     * on the main thread.
     */
    protected final void publishProgress(Progress... values) {
        if (!isCancelled()) {
            getHandler().obtainMessage(MESSAGE_POST_PROGRESS,
                    new TaskResult<>(this, values)).sendToTarget();
        }
    }

    /**
     * Runs on the main thread. FINISHED is set after the callback, so getStatus still reports
     * RUNNING inside onSuccess or onCancelled.
     */
    private void finish(Result result) {
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onSuccess(result);
        }
        mStatus = Status.FINISHED;
    }

    abstract static class WorkerCallable<Params, Result> implements Callable<Result> {
        /**
         * Assigned by executeOnExecutor just before the future is submitted.
         */
        Params[] params;
    }

    static final class TaskResult<Data> {
        final AsyncTask task;
        final Data[] data;

        TaskResult(AsyncTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }
}
