package o;

import io.reactivex.Observable;

public final class LifecycleObservable<T> extends authenticate<T, T> {
   private final StateListAnimator animator;
   private final isBuildIdValid<? super AbstractTimeSource> predicate;

   public LifecycleObservable(Observable<T> observable, isBuildIdValid<? super AbstractTimeSource> predicate,
         StateListAnimator animator) {
      super(observable);
      this.predicate = predicate;
      this.animator = animator;
   }

   @Override
   public final void subscribeActual(setFilterId<? super T> observer) {
      // A new setBackgroundColorRes wrapper is created for every subscription, so no per-observer
      // state is shared between observers.
      findIgnoreUnknownProperties.subscribe(new setBackgroundColorRes<>(observer, this.predicate, this.animator));
   }
}
