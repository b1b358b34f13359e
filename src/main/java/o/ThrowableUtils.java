/*
 * Returns whatever error the given ErrorSource reports through getError.
 */
package o;

public final class ThrowableUtils {
    public static Throwable getThrowable(ErrorSource callable) {
        return callable.getError();
    }
}
