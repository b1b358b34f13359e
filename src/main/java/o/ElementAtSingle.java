/*
 * Turns a Flowable into a Single that holds the element at a zero-based index. An inner subscriber
 * counts upstream items, succeeds with the matching one and cancels the rest. If upstream
 * completes first, the default value is emitted, or a NoSuchElementException when the default is
 * null.
 */
package o;

import io.reactivex.internal.operators.flowable.FlowableElementAt;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.NoSuchElementException;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ElementAtSingle<T> extends Single<T> implements FuseToFlowable<T> {
  private final Flowable<T> source;
  private final long index;
  private final T defaultValue;

  public ElementAtSingle(Flowable<T> source, long index, T defaultValue) {
    this.source = source;
    this.index = index;
    this.defaultValue = defaultValue;
  }

  @Override
  public final void subscribeActual(SingleObserver<? super T> observer) {
    // Each Single subscription creates a fresh counting subscriber, so counts are never shared
    // between observers.
    this.source.subscribe(new ElementAtSingle.ElementAtObserver(observer, this.index, this.defaultValue));
  }

  @Override
  public final Flowable<T> fuseToFlowable() {
    return new FlowableElementAt(this.source, this.index, this.defaultValue, true);
  }

  static final class ElementAtObserver<T> implements Subscriber<T>, Disposable {
    private final SingleObserver<? super T> downstream;
    private final long index;
    private final T defaultValue;
    private Subscription upstream;
    private long count;
    private boolean done;

    ElementAtObserver(SingleObserver<? super T> actual, long index, T defaultValue) {
      this.downstream = actual;
      this.index = index;
      this.defaultValue = defaultValue;
    }

    @Override
    public final void onSubscribe(Subscription s) {
      if (SubscriptionHelper.validate(this.upstream, s)) {
        this.upstream = s;
        // Downstream receives this object as its Disposable, so disposing the Single cancels the
        // upstream subscription.
        this.downstream.onSubscribe(this);
        // Long.MAX_VALUE requests an unbounded amount, since every item before the index must be
        // consumed to be counted.
        s.request(9223372036854775807L);
      }

    }

    @Override
    public final void onNext(T t) {
      if (!this.done) {
        long c = this.count;
        // count holds how many items have been skipped; with index 2 and items a, b, c, count goes
        // 0, then 1, then c matches and is emitted.
        if (c == this.index) {
          this.done = true;
          this.upstream.cancel();
          // Marking upstream cancelled makes isDisposed report true after a success.
          this.upstream = SubscriptionHelper.CANCELLED;
          this.downstream.onSuccess(t);
        } else {
          this.count = c + 1L;
        }
      }
    }

    @Override
    public final void onError(Throwable t) {
      // An error after a terminal signal can no longer reach the observer, so it goes to the
      // global plugin handler.
      if (this.done) {
        RxJavaPlugins.onError(t);
      } else {
        this.done = true;
        this.upstream = SubscriptionHelper.CANCELLED;
        this.downstream.onError(t);
      }

    }

    @Override
    public final void onComplete() {
      // Upstream is marked cancelled before the done check, so isDisposed turns true whether or
      // not this completion is the terminal signal.
      this.upstream = SubscriptionHelper.CANCELLED;
      if (!this.done) {
        this.done = true;
        T v = this.defaultValue;
        if (v != null) {
          this.downstream.onSuccess(v);
        } else {
          this.downstream.onError(new NoSuchElementException());
        }
      }

    }

    @Override
    public final void dispose() {
      this.upstream.cancel();
      this.upstream = SubscriptionHelper.CANCELLED;
    }

    @Override
    public final boolean isDisposed() {
      return this.upstream == SubscriptionHelper.CANCELLED;
    }
  }
}
