/*
 * Null-tolerant equality, hashing and null checks that use java.util.Objects on API 19 and later
 * and equivalent hand-written code on older Android versions.
 */
package o;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class ObjectsCompat {
    static class Api19 {
        static boolean equal(Object a, Object b) {
            return Objects.equals(a, b);
        }

        static int hash(Object... objects) {
            return Objects.hash(objects);
        }
    }

    public static boolean equal(Object obj, Object obj2) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Api19.equal(obj, obj2);
        }
        // Gives the same result as Objects.equals: two nulls are equal, and equals is never called
        // on a null first argument.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static String toStringOrDefault(Object obj, String str) {
        return obj != null ? obj.toString() : str;
    }

    public static int hash(Object... objects) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Api19.hash(objects);
        }
        // Arrays.hashCode yields the same value Objects.hash would, so hashes match across API
        // levels.
        return Arrays.hashCode(objects);
    }

    public static <T> T identity(T t) {
        return t;
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(message);
    }
}
