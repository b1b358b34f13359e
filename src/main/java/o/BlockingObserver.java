/*
 * Blocks a caller until a Single, Maybe or Completable source signals once, then returns the value
 * or throws the error. The latch starts at one, and any terminal callback releases it.
 */
package o;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;
import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class BlockingObserver<T> extends CountDownLatch implements SingleObserver<T>, CompletableObserver, MaybeObserver<T> {
	private T value;
	private Throwable error;
	private Disposable upstream;
	private volatile boolean disposed;

	public BlockingObserver() {
		super(1);
	}

	@Override
	public final void onSubscribe(Disposable d) {
		upstream = d;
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
		// Completion leaves value unset, so blockingGet returns null.
		countDown();
	}

	public final T blockingGet() {
		if (getCount() != 0) {
			try {
				await();
			} catch (InterruptedException ex) {
				// Marks the observer disposed, so an onSubscribe that arrives later disposes its
				// upstream at once.
				disposed = true;
				Disposable d = upstream;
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
