package o;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class ConstantSingle<T> extends SingleBase<T> implements ValueCallable<T> {
   private T value;

   public ConstantSingle(T value) {
      this.value = value;
   }

   @Override
   public final T call() {
      return this.value;
   }

   /**
    * Completes synchronously. The observer gets an empty disposable, then the stored value at
    * once.
    */
   @Override
   public final void subscribeActual(ResultObserver<? super T> observer) {
      observer.onSubscribe(EmptyDisposable.INSTANCE);
      observer.onSuccess(this.value);
   }
}
