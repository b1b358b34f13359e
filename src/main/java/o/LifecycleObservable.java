/*
 * Observable operator that routes each subscription through a new DisposableLambdaObserver, which
 * gives the Disposable to predicate when the subscription starts and runs animator on dispose.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.DisposableLambdaObserver;

public final class LifecycleObservable<T> extends UpstreamObservable<T, T> {
   private final Action animator;
   private final Consumer<? super Disposable> predicate;

   public LifecycleObservable(Observable<T> observable, Consumer<? super Disposable> predicate,
         Action animator) {
      // The upstream observable is held by the superclass and read back as source when
      // subscribing.
      super(observable);
      this.predicate = predicate;
      this.animator = animator;
   }

   @Override
   public final void subscribeActual(Observer<? super T> observer) {
      // A new DisposableLambdaObserver wrapper is created for every subscription, so no per-observer
      // state is shared between observers.
      source.subscribe(new DisposableLambdaObserver<>(observer, this.predicate, this.animator));
   }
}
