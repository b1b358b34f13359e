package o;

import io.reactivex.Observable;

public final class ObservableWrapper<T> extends UpstreamOperator<T, T> {
  public ObservableWrapper(final Observable<T> source) {
    super(source);
  }

  @Override
  public final void subscribeActual(final DownstreamObserver<? super T> downstreamObserver) {
    // Every subscription wraps its downstream observer in a new ObserverAdapter.
    this.source.subscribe(new ObserverAdapter<>(downstreamObserver));
  }
}
