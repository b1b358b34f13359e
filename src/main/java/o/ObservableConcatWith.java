/*
 * Emits every item and error of the upstream source, then, when that source completes, subscribes
 * the same observer to a second source and forwards its items before completing downstream. One
 * ResumeObserver serves both subscriptions and keeps a single SequentialDisposable that downstream
 * receives once. Each new upstream disposable replaces the previous one in it, so disposing from
 * downstream cancels whichever source is active at that moment.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ObservableConcatWith<T> extends UpstreamObservable<T, T> {

  private ObservableSource<? extends T> otherSource;

  public ObservableConcatWith(ObservableSource<T> source, ObservableSource<? extends T> other) {
    super(source);
    otherSource = other;
  }

  @Override
  public final void subscribeActual(Observer<? super T> observer) {
    ResumeObserver<T> parent = new ResumeObserver<>(observer, otherSource);
    // Downstream gets the shared container before the first source is subscribed, so a dispose
    // call made at any point reaches the current upstream.
    observer.onSubscribe(parent.sd);
    source.subscribe(parent);
  }

  static final class ResumeObserver<T> implements Observer<T> {

    private boolean firstTime;
    private Observer<? super T> downstream;
    private ObservableSource<? extends T> otherSource;

    final SequentialDisposable sd;

    ResumeObserver(Observer<? super T> actual, ObservableSource<? extends T> next) {
      downstream = actual;
      otherSource = next;
      firstTime = true;
      sd = new SequentialDisposable();
    }

    @Override
    public void onSubscribe(Disposable d) {
      // replace swaps in the second source's disposable without disposing the first, which has
      // already completed by then.
      DisposableHelper.replace((AtomicReference) sd, d);
    }

    @Override
    public void onNext(T value) {
      downstream.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
      downstream.onError(e);
    }

    @Override
    public void onComplete() {
      // The flag flips on the first completion only, so the second onComplete, which comes from
      // the other source, is the one passed downstream.
      if (firstTime) {
        firstTime = false;
        otherSource.subscribe(this);
      } else {
        downstream.onComplete();
      }
    }

  }

}
