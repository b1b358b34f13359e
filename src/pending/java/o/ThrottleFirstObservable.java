/*
 * Delays each upstream item and the completion signal by a fixed timeout, replaying them on one
 * scheduler worker per subscription. subscribeActual creates that worker, wraps the downstream
 * when delayError is false, and subscribes a ThrottleFirstObserver to source. The observer
 * schedules one runnable per signal; the error and completion runnables dispose the worker after
 * delivering, and cancelling the subscription disposes it too. When delayError is false an error
 * is scheduled with no delay, so it can reach downstream before items still waiting.
 */
package o;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.TimeUnit;

public final class ThrottleFirstObservable<T> extends AbstractObservable<T, T> {
	private long timeout;
	private TimeUnit unit;
	private getToolbar scheduler;
	private boolean delayError;

	public ThrottleFirstObservable(CoroutineScope<T> source, long timeout, TimeUnit unit, getToolbar scheduler, boolean delayError) {
		super(source);
		this.timeout = timeout;
		this.unit = unit;
		this.scheduler = scheduler;
		this.delayError = delayError;
	}

	@Override
	public final void subscribeActual(RequiresOptInLevel<? super T> observer) {
		// The downstream is wrapped unless errors wait for the same delay as items.
		RequiresOptInLevel actual = !delayError ? new attachFormElement<>(observer) : observer;
		// One worker per subscriber, shared by all of its scheduled signals.
		getToolbar.effectTypeIsVoIP w = scheduler.createWorker();
		source.subscribe(new ThrottleFirstObserver(actual, timeout, unit, w, delayError));
	}

	static final class ThrottleFirstObserver<T> implements setPublisherVideoType<T>, onContextChanged {
		final RequiresOptInLevel<? super T> downstream;
		private long delay;
		private TimeUnit unit;
		private onContextChanged upstream;
		final getToolbar.effectTypeIsVoIP worker;
		private boolean delayError;

		ThrottleFirstObserver(RequiresOptInLevel<? super T> downstream, long timeout, TimeUnit unit, getToolbar.effectTypeIsVoIP w, boolean delayError) {
			this.downstream = downstream;
			this.delay = timeout;
			this.unit = unit;
			this.worker = w;
			this.delayError = delayError;
		}

		@Override
		public final void onSubscribe(onContextChanged d) {
			// Only when SubscriptionHelper.effectTypeIsVoIP accepts the pair is upstream stored
			// and downstream handed this observer as its subscription.
			if (SubscriptionHelper.effectTypeIsVoIP(upstream, d)) {
				upstream = d;
				downstream.onSubscribe(this);
			}

		}

		@Override
		public final void onNext(T t) {
			// Example: with a 300 ms delay, items emitted at 0 and 100 ms reach downstream at
			// about 300 and 400 ms; none are dropped.
			worker.schedule(new OnNextRunnable(t), delay, unit);
		}

		@Override
		public final void onError(Throwable e) {
			// Errors skip the delay unless delayError is set.
			worker.schedule(new OnErrorRunnable(e), delayError ? delay : 0L, unit);
		}

		@Override
		public final void onComplete() {
			worker.schedule(new OnCompleteRunnable(), delay, unit);
		}

		@Override
		public final void findIgnoreUnknownProperties(long n) {
			// Forwards the request amount n unchanged to upstream.
			upstream.findIgnoreUnknownProperties(n);
		}

		@Override
		public final void native_onBookmarkMouseUpEvent() {
			// Tears down upstream first, then the worker that holds this observer's scheduled
			// runnables.
			upstream.native_onBookmarkMouseUpEvent();
			worker.dispose();
		}

		final class OnNextRunnable implements Runnable {
			/**
			 * Captures the enclosing observer so run can reach its downstream.
			 */
			private ThrottleFirstObserver parent;
			private final T value;

			OnNextRunnable(T value) {
				parent = ThrottleFirstObserver.this;
				this.value = value;
			}

			@Override
			public final void run() {
				parent.downstream.onNext(value);
			}
		}

		final class OnErrorRunnable implements Runnable {
			private ThrottleFirstObserver parent;
			private final Throwable error;

			OnErrorRunnable(Throwable error) {
				parent = ThrottleFirstObserver.this;
				this.error = error;
			}

			@Override
			public final void run() {
				// The finally block releases the worker even if downstream.onError throws.
				try {
					parent.downstream.onError(error);
				} finally {
					parent.worker.dispose();
				}

			}
		}

		final class OnCompleteRunnable implements Runnable {
			private ThrottleFirstObserver parent;

			OnCompleteRunnable() {
				parent = ThrottleFirstObserver.this;
			}

			@Override
			public final void run() {
				// As with errors, the worker is disposed even when downstream.onComplete throws.
				try {
					parent.downstream.onComplete();
				} finally {
					parent.worker.dispose();
				}

			}
		}
	}
}
