/*
 * Single-count latch usable as RxJava error Consumer and completion Action; either callback
 * releases waiters, and only accept stores the Throwable.
 */
package o;

import java.util.concurrent.CountDownLatch;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class ThrowableLatch extends CountDownLatch implements Consumer, Action {
   public Throwable error;

   @Override
   public final void accept(Object value) throws Exception {
      this.error = (Throwable)value;
      this.countDown();
   }

   public ThrowableLatch() {
      super(1);
   }

   @Override
   public final void run() {
      this.countDown();
   }
}
