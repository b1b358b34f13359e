/*
 * Emits a single Boolean telling whether every upstream item passes the predicate. Each
 * subscription wraps the downstream in a FilterObserver, which tests items as they arrive. It
 * answers false at the first failing item and true when the source completes without one, so an
 * empty source yields true.
 */
package app;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.plugins.RxJavaPlugins;
import o.UpstreamObservable;

public final class AllMatchObservable<T> extends UpstreamObservable<T, Boolean> {
  private Predicate<? super T> predicate;

  public AllMatchObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
    super(source);
    this.predicate = predicate;
  }

  @Override public final void subscribeActual(Observer<? super Boolean> observer) {
    source.subscribe(new FilterObserver<>(observer, predicate));
  }

  static final class FilterObserver<T> implements Observer<T>, Disposable {
    private boolean done;
    private Observer<? super Boolean> downstream;
    private Predicate<? super T> predicate;
    private Disposable upstream;

    FilterObserver(Observer<? super Boolean> downstream, Predicate<? super T> predicate) {
      this.downstream = downstream;
      this.predicate = predicate;
    }

    @Override public final void onSubscribe(Disposable disposable) {
      // The helper accepts only the first upstream disposable; a second one is disposed and
      // reported, so upstream is set once.
      if (DisposableHelper.validate(upstream, disposable)) {
        upstream = disposable;
        downstream.onSubscribe(this);
      }
    }

    @Override public final void onNext(T item) {
      if (done) {
        return;
      }
      boolean matches;
      try {
        matches = predicate.test(item);
      } catch (Throwable error) {
        // Fatal errors are rethrown; others dispose the upstream and end the sequence through
        // onError, which also sets done.
        Exceptions.throwIfFatal(error);
        upstream.dispose();
        onError(error);
        return;
      }
      if (!matches) {
        // Setting done first turns later onNext and onComplete calls into no-ops, so downstream
        // sees one value, then completion.
        done = true;
        upstream.dispose();
        downstream.onNext(Boolean.FALSE);
        downstream.onComplete();
      }
    }

    @Override public final void onError(Throwable error) {
      if (done) {
        // Errors that arrive after the result was sent cannot reach downstream, so they go to the
        // global handler.
        RxJavaPlugins.onError(error);
        return;
      }
      done = true;
      downstream.onError(error);
    }

    @Override public final void onComplete() {
      if (done) {
        return;
      }
      done = true;
      downstream.onNext(Boolean.TRUE);
      downstream.onComplete();
    }

    @Override public final void dispose() {
      upstream.dispose();
    }

    @Override public final boolean isDisposed() {
      return upstream.isDisposed();
    }

  }

}
