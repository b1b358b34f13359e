package o;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

/**
 * A latch of one: the first of onSuccess, onError or onComplete releases blockingGet.
 */
public final class BlockingObserver<T> extends CountDownLatch implements ResultObserver<T>, CompletionObserver, OptionalResultObserver<T> {
	private T value;
	private Throwable error;
	private CancelHandle upstream;
	private volatile boolean disposed;

	public BlockingObserver() {
		super(1);
	}

	@Override
	public final void onSubscribe(CancelHandle d) {
		upstream = d;
		// Covers disposal that happened before the subscription arrived.
		if (disposed) {
			d.dispose();
		}
	}

	@Override
	public final void onSuccess(T t) {
		value = t;
		countDown();
	}

	@Override
	public final void onError(Throwable e) {
		error = e;
		countDown();
	}

	@Override
	public final void onComplete() {
		countDown();
	}

	public final T blockingGet() {
		if (getCount() != 0) {
			try {
				await();
			} catch (InterruptedException ex) {
				// An interrupt disposes upstream before rethrowing. After onComplete alone the
				// result is null.
				disposed = true;
				CancelHandle d = upstream;
				if (d != null) {
					d.dispose();
				}
				throw ExceptionHelper.wrapOrThrow(ex);
			}
		}

		Throwable ex = error;
		if (ex != null) {
			throw ExceptionHelper.wrapOrThrow(ex);
		}
		return value;
	}
}
