package o;

import java.util.concurrent.CountDownLatch;

/**
 * The count is one, so either accept or run releases waiters. Error stays null if run fires first.
 */
public final class ThrowableLatch extends CountDownLatch implements isBuildIdValid, StateListAnimator {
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
