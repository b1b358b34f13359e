/*
 * Delays subscribing to the main source until a second source emits its first item or completes.
 * The downstream gets one SequentialDisposable up front, and the other source's subscription goes
 * into it. When the main source is subscribed, its disposable replaces the earlier one, so
 * disposing downstream cancels whichever stage is active. An error from the other source ends the
 * sequence without ever subscribing to the main one.
 */
package app;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class DelayedSubscriptionObservable<T, U> extends Observable<T> {
   final ObservableSource<? extends T> source;
   private ObservableSource<U> other;

   public DelayedSubscriptionObservable(ObservableSource<? extends T> source, ObservableSource<U> other) {
      this.source = source;
      this.other = other;
   }

   @Override
   public final void subscribeActual(Observer<? super T> observer) {
      SequentialDisposable serial = new SequentialDisposable();
      // Downstream gets the container before any subscription, so it can dispose early; setting a
      // disposable into an already disposed container disposes that incoming disposable.
      observer.onSubscribe(serial);
      OtherObserver otherObserver = new OtherObserver(serial, observer);
      this.other.subscribe(otherObserver);
   }

   // Subscribes to the main source once the other source emits or completes
   final class OtherObserver implements Observer<U> {
      private boolean done;
      final SequentialDisposable serial;
      final Observer<? super T> downstream;

      OtherObserver(SequentialDisposable serial, Observer<? super T> downstream) {
         this.serial = serial;
         this.downstream = downstream;
      }

      @Override
      public final void onSubscribe(Disposable disposable) {
         // SequentialDisposable extends AtomicReference, which lets DisposableHelper manage its
         // slot.
         DisposableHelper.set((AtomicReference) serial, disposable);
      }

      @Override
      public final void onNext(U item) {
         // The first item counts as the trigger; done then stops a later completion from
         // subscribing a second time.
         onComplete();
      }

      @Override
      public final void onError(Throwable error) {
         if (done) {
            RxJavaPlugins.onError(error);
            return;
         }
         done = true;
         downstream.onError(error);
      }

      @Override
      public final void onComplete() {
         if (done) {
            return;
         }
         done = true;
         source.subscribe(new SourceObserver());
      }

      final class SourceObserver implements Observer<T> {
         @Override
         public final void onSubscribe(Disposable disposable) {
            // Setting the main subscription disposes the other source's subscription held in the
            // slot.
            DisposableHelper.set((AtomicReference) serial, disposable);
         }

         @Override
         public final void onNext(T item) {
            downstream.onNext(item);
         }

         @Override
         public final void onError(Throwable error) {
            downstream.onError(error);
         }

         @Override
         public final void onComplete() {
            downstream.onComplete();
         }
      }
   }
}
