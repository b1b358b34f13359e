package app;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class DelayedSubscriptionObservable<T, U> extends Observable<T> {
   final ItemSource<? extends T> source;
   private ItemSource<U> other;

   public DelayedSubscriptionObservable(ItemSource<? extends T> source, ItemSource<U> other) {
      this.source = source;
      this.other = other;
   }

   @Override
   public final void subscribeActual(ItemObserver<? super T> observer) {
      SequentialDisposable serial = new SequentialDisposable();
      observer.onSubscribe(serial);
      OtherObserver otherObserver = new OtherObserver(serial, observer);
      this.other.subscribe(otherObserver);
   }

   // Subscribes to the main source once the other source emits or completes
   final class OtherObserver implements ItemObserver<U> {
      private boolean done;
      final SequentialDisposable serial;
      final ItemObserver<? super T> downstream;

      OtherObserver(SequentialDisposable serial, ItemObserver<? super T> downstream) {
         this.serial = serial;
         this.downstream = downstream;
      }

      @Override
      public final void onSubscribe(DisposableHandle disposable) {
         DisposableHelper.native_onBookmarkMouseUpEvent((AtomicReference) serial, disposable);
      }

      @Override
      public final void onNext(U item) {
         onComplete();
      }

      @Override
      public final void onError(Throwable error) {
         if (done) {
            ErrorHooks.onError(error);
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

      final class SourceObserver implements ItemObserver<T> {
         @Override
         public final void onSubscribe(DisposableHandle disposable) {
            DisposableHelper.native_onBookmarkMouseUpEvent((AtomicReference) serial, disposable);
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
