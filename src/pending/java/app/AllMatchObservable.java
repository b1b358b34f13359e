package app;

import io.reactivex.internal.disposables.DisposableHelper;

public final class AllMatchObservable<T> extends UpstreamObservable<T, Boolean> {
  private ItemPredicate<? super T> predicate;

  public AllMatchObservable(ItemSource<T> source, ItemPredicate<? super T> predicate) {
    super(source);
    this.predicate = predicate;
  }

  @Override public final void subscribeActual(ItemObserver<? super Boolean> observer) {
    source.subscribe(new FilterObserver<>(observer, predicate));
  }

  static final class FilterObserver<T> implements ItemObserver<T>, DisposableHandle {
    private boolean done;
    private ItemObserver<? super Boolean> downstream;
    private ItemPredicate<? super T> predicate;
    private DisposableHandle upstream;

    FilterObserver(ItemObserver<? super Boolean> downstream, ItemPredicate<? super T> predicate) {
      this.downstream = downstream;
      this.predicate = predicate;
    }

    @Override public final void onSubscribe(DisposableHandle disposable) {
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
        FatalErrors.throwIfFatal(error);
        upstream.dispose();
        onError(error);
        return;
      }
      if (!matches) {
        done = true;
        upstream.dispose();
        downstream.onNext(Boolean.FALSE);
        downstream.onComplete();
      }
    }

    @Override public final void onError(Throwable error) {
      if (done) {
        ErrorHooks.onError(error);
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
