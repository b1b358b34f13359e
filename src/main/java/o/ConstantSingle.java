/*
 * A Single that holds one value and emits it to each subscriber, also exposing it synchronously
 * through ScalarCallable.call.
 */
package o;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.fuseable.ScalarCallable;

public final class ConstantSingle<T> extends Single<T> implements ScalarCallable<T> {
   private T value;

   public ConstantSingle(T value) {
      this.value = value;
   }

   @Override
   public final T call() {
      return this.value;
   }

   @Override
   public final void subscribeActual(SingleObserver<? super T> observer) {
      // Nothing can be cancelled, so the empty disposable is passed, then the value is delivered
      // at once.
      observer.onSubscribe(EmptyDisposable.INSTANCE);
      observer.onSuccess(this.value);
   }
}
