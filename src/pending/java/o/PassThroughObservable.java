package o;

/**
 * Emits no items. The subscriber sees only completion or an error from the source.
 */
public final class PassThroughObservable<T> extends SourcedObservable<T, T> {
   public PassThroughObservable(StreamSource<T> source) {
      super(source);
   }

   @Override
   public final void subscribeActual(StreamObserver<? super T> downstream) {
      PassThroughObservable.PassThroughObserver<T> observer = new PassThroughObservable.PassThroughObserver<>(downstream);
      this.source.subscribe(observer);
   }

   static final class PassThroughObserver<T> implements StreamObserver<T>, DisposableResource {
      private StreamObserver<? super T> downstream;
      private DisposableResource upstream;

      PassThroughObserver(StreamObserver<? super T> downstream) {
         this.downstream = downstream;
      }

      @Override
      public final void onSubscribe(DisposableResource upstream) {
         this.upstream = upstream;
         // Downstream gets this observer as its handle, so disposing it disposes the upstream.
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
         // Only valid after onSubscribe has stored the upstream.
         this.upstream.dispose();
      }

      @Override
      public final boolean isDisposed() {
         return this.upstream.isDisposed();
      }
   }
}
