/*
 * Passes each subscriber to the source Observable wrapped in a SerializedObserver, so the
 * downstream observer gets its signals one at a time.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.observers.SerializedObserver;

public final class ObservableWrapper<T> extends UpstreamObservable<T, T> {
  public ObservableWrapper(final Observable<T> source) {
    super(source);
  }

  @Override
  public final void subscribeActual(final Observer<? super T> downstreamObserver) {
    this.source.subscribe(new SerializedObserver<>(downstreamObserver));
  }
}
