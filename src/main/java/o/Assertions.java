/*
 * Small precondition helpers: checkState throws IllegalStateException when given false, while
 * checkNotNull returns its argument unchanged.
 */
package o;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.dataflow.qual.Pure;

public final class Assertions {
    @Pure
    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    @Pure
    @EnsuresNonNull({"#1"})
    public static <T> T checkNotNull(T t) {
        return t;
    }
}
