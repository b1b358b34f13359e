/*
 * Relays only the terminal events of an ObservableSource. Each subscriber gets a
 * PassThroughObserver that ignores every element and forwards onError or onComplete, so the result
 * acts as a completion signal typed as Observable<T>. Dispose and isDisposed go straight to the
 * upstream Disposable received in onSubscribe.
 */
package o;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

public final class PassThroughObservable<T> extends UpstreamObservable<T, T> {
   public PassThroughObservable(ObservableSource<T> source) {
      super(source);
   }

   @Override
   public final void subscribeActual(Observer<? super T> downstream) {
      PassThroughObservable.PassThroughObserver<T> observer = new PassThroughObservable.PassThroughObserver<>(downstream);
      this.source.subscribe(observer);
   }

   static final class PassThroughObserver<T> implements Observer<T>, Disposable {
      private Observer<? super T> downstream;
      private Disposable upstream;

      PassThroughObserver(Observer<? super T> downstream) {
         this.downstream = downstream;
      }

      @Override
      public final void onSubscribe(Disposable upstream) {
         // Stored before notifying the downstream, because the downstream may dispose at once
         // through this observer, which calls upstream.dispose.
         this.upstream = upstream;
         this.downstream.onSubscribe(this);
      }

      // Elements are dropped; only terminal events reach the downstream observer.
      @Override
      public final void onNext(T item) {
      }

      @Override
      public final void onError(Throwable error) {
         this.downstream.onError(error);
      }

      @Override
      public final void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public final void dispose() {
         // Requires onSubscribe to have run first, since upstream is null until then.
         this.upstream.dispose();
      }

      @Override
      public final boolean isDisposed() {
         return this.upstream.isDisposed();
      }
   }
}
