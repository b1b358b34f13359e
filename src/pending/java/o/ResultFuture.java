/*
 * A Future that a load request completes through its listener callbacks. onResourceReady or
 * onLoadFailed records the outcome and wakes threads blocked in get, while cancel marks it
 * cancelled and may clear the attached request. All state is guarded by the instance monitor, and
 * isDone is true once cancellation, a result or a failure is recorded. getSize reports the width
 * and height given at construction, and the placeholder, lifecycle and callback-removal methods do
 * nothing.
 */
package o;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ResultFuture<R> implements LoadFuture<R>, LoadListener<R> {
    private static final Sentinel DEFAULT_SENTINEL = new Sentinel();
    private final int width;
    private final int height;
    private final boolean keepAlive;
    private final Sentinel sentinel;

    private LoadRequest waiter;
    private boolean hasResult;
    private boolean hasFailed;
    private boolean cancelled;
    private R resource;
    private GlideException exception;

    public ResultFuture(final int width, final int height) {
        this(width, height, DEFAULT_SENTINEL);
    }

    private ResultFuture(final int width, final int height, final Sentinel sentinel) {
        this.width = width;
        this.height = height;
        this.keepAlive = true;
        this.sentinel = sentinel;
    }

    @Override
    public final boolean cancel(final boolean mayInterruptIfRunning) {
        LoadRequest toCancel = null;
        synchronized (this) {
            if (this.isDone()) {
                return false;
            }

            this.cancelled = true;
            this.notifyAll();
            // Only an interrupting cancel detaches the request, and clearing it happens below,
            // after the lock is released.
            if (mayInterruptIfRunning) {
                toCancel = this.waiter;
                this.waiter = null;
            }
        }
        if (toCancel != null) {
            toCancel.clear();
        }
        return true;
    }

    @Override
    public final boolean isCancelled() {
        synchronized (this) {
            return this.cancelled;
        }
    }

    @Override
    public final boolean isDone() {
        synchronized (this) {
            return this.cancelled || this.hasResult || this.hasFailed;
        }
    }

    @Override
    public final R get() throws InterruptedException, ExecutionException {
        try {
            return this.getResult(null);
        } catch (final TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final R get(final long time, final TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout is converted to milliseconds, so 2 SECONDS becomes 2000.
        return this.getResult(timeUnit.toMillis(time));
    }

    @Override
    public final void getSize(final SizeCallback cb) {
        cb.onSizeReady(this.width, this.height);
    }

    @Override
    public final void removeCallback(final SizeCallback cb) {
    }

    @Override
    public final void setFallbackImage(Drawable placeholder) {
        synchronized (this) {
        }
    }

    @Override
    public final void setErrorImage(Drawable placeholder) {
    }

    @Override
    public final void setPlaceholder(Drawable placeholder) {
    }

    @Override
    public final void setRequest(LoadRequest request) {
        synchronized (this) {
            this.waiter = request;
        }
    }

    @Override
    public final LoadRequest getRequest() {
        synchronized (this) {
            return this.waiter;
        }
    }

    @Override
    public final void onResourceAvailable(final R ignored) {
        synchronized (this) {
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    private R getResult(final Long timeoutMs) throws ExecutionException, InterruptedException, TimeoutException {
        synchronized (this) {
            // The background-thread assertion runs only when the call might actually block, so a
            // finished future can be read from any thread.
            if (this.keepAlive && !this.isDone()) {
                ThreadChecks.assertBackgroundThread();
            }

            // Outcomes already recorded are thrown or returned before any waiting, with
            // cancellation checked first.
            if (this.cancelled) {
                throw new CancellationException();
            }

            if (this.hasFailed) {
                throw new ExecutionException(this.exception);
            }

            if (this.hasResult) {
                return (R) this.resource;
            }

            // A null timeout waits without limit, while zero or negative timeouts skip waiting and
            // end in TimeoutException unless an outcome is already recorded.
            if (timeoutMs == null) {
                this.wait(0L);
            } else if (timeoutMs > 0L) {
                final long now = System.currentTimeMillis();
                final long target = now + timeoutMs;

                // The loop waits again for the remaining time after early wakeups; a 500 ms
                // timeout woken after 200 ms waits about 300 ms more.
                for (long deltaMs = now; !this.isDone() && deltaMs < target; deltaMs = System.currentTimeMillis()) {
                    this.wait(target - deltaMs);
                }
            }

            // Thread.interrupted clears the interrupt flag as it reports it.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }

            // After waiting, failure is checked before cancellation, the reverse of the order used
            // before waiting.
            if (this.hasFailed) {
                throw new ExecutionException(this.exception);
            }

            if (this.cancelled) {
                throw new CancellationException();
            }

            if (!this.hasResult) {
                throw new TimeoutException();
            }

            return this.resource;
        }
    }

    @Override
    public final boolean onLoadFailed(final GlideException glideException) {
        synchronized (this) {
            // The outcome is stored before notifyAll, so woken waiters see it when they reacquire
            // the lock.
            this.hasFailed = true;
            this.exception = glideException;
            this.notifyAll();
            return false;
        }
    }

    @Override
    public final boolean onResourceReady(final R resource) {
        synchronized (this) {
            this.hasResult = true;
            this.resource = resource;
            this.notifyAll();
            return false;
        }
    }

    static final class Sentinel {
    }
}
