/*
 * Returns its argument unchanged, or throws NullPointerException with a message naming the given
 * index when the argument is null.
 */
package o;

import javax.annotation.CheckForNull;

public final class ObjectChecks {

    public static Object requireNonNullAt(@CheckForNull Object obj, int index) {
        if (obj == null) {
            throw new NullPointerException("at index " + index);
        } else {
            return obj;
        }
    }
}
