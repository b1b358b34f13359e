/*
 * Lock-free add and subtract on an AtomicLong counter using compare-and-set retry loops, where
 * Long.MAX_VALUE is an unbounded value that none of these methods change. Additions saturate at
 * Long.MAX_VALUE instead of wrapping. A subtraction that would go below zero reports an
 * IllegalStateException through RxJavaPlugins.onError and stores zero instead. The signed variants
 * also return Long.MIN_VALUE as it is, without writing anything, when the counter holds it.
 */
package o;

import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.plugins.RxJavaPlugins;

public final class AtomicLongMath {
   // Adds delta, saturating at Long.MAX_VALUE; returns the previous value.
   public static long addCapped(AtomicLong atomicLong, long delta) {
      long value;
      do {
         value = atomicLong.get();
         // Once the counter is at Long.MAX_VALUE it is returned at once and no write is attempted.
         if (value == 9223372036854775807L) {
            return 9223372036854775807L;
         }

         long newValue = value + delta;
         // A positive sum that overflows wraps negative, so a negative result is clamped; e.g.
         // 9223372036854775800 + 10 becomes Long.MAX_VALUE.
         if (newValue < 0L) {
            newValue = 9223372036854775807L;
         }

         // If another thread changed the value since get, the CAS fails and the loop rereads and
         // retries.
         if (atomicLong.compareAndSet(value, newValue)) {
            return value;
         }
      } while(true);
   }

   // Like addCapped, but leaves a Long.MIN_VALUE marker untouched.
   public static long addCappedSigned(AtomicLong atomicLong, long delta) {
      long value;
      do {
         value = atomicLong.get();
         // This is checked before the MAX_VALUE test, so a MIN_VALUE counter is returned and
         // nothing is stored.
         if (value == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
         }

         if (value == 9223372036854775807L) {
            return 9223372036854775807L;
         }

         long newValue = value + delta;
         if (newValue < 0L) {
            newValue = 9223372036854775807L;
         }

         if (atomicLong.compareAndSet(value, newValue)) {
            return value;
         }
      } while(true);
   }

   // Subtracts, reporting and clamping to zero on underflow; returns the new value.
   public static long subtractCapped(AtomicLong completedAtomic, long next) {
      long current;
      do {
         current = completedAtomic.get();
         if (current == 9223372036854775807L) {
            return 9223372036854775807L;
         }

         long update = current - next;
         // e.g. current 3 and next 5 give -2: the error is reported and the counter becomes 0.
         if (update < 0L) {
            RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
            update = 0L;
         }

         if (completedAtomic.compareAndSet(current, update)) {
            // Unlike the add methods, this returns the value after the subtraction, not the
            // previous one.
            return update;
         }
      } while(true);
   }

   /**
    * Same as subtractCapped, but Long.MIN_VALUE is returned untouched before any other check.
    */
   public static long subtractCappedSigned(AtomicLong completedAtomic, long next) {
      long current;
      do {
         current = completedAtomic.get();
         if (current == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
         }

         if (current == 9223372036854775807L) {
            return 9223372036854775807L;
         }

         long update = current - next;
         if (update < 0L) {
            RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
            update = 0L;
         }

         if (completedAtomic.compareAndSet(current, update)) {
            return update;
         }
      } while(true);
   }
}
