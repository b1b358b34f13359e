/*
 * Reads and writes IBinder values in a Bundle under a string key, and chooses the route by API
 * level. On SDK 18 and later it calls Bundle's public getBinder and putBinder directly. Below that
 * it looks up the Bundle methods by reflection and caches each in a static field. A resolved flag
 * makes each lookup happen only once, even when the method is not found.
 */
package o;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BinderBundleHelper {
    /**
     * Returns null below API 18 when the reflected getter was not found or an earlier invocation
     * failed.
     */
    public static IBinder getBinder(Bundle bundle, String str) {
        if (Build.VERSION.SDK_INT >= 18) {
            return BinderDirect.getBinder(bundle, str);
        }
        return BinderReflect.getBinder(bundle, str);
    }

    public static void putBinder(Bundle bundle, String str, IBinder iBinder) {
        if (Build.VERSION.SDK_INT >= 18) {
            BinderDirect.putBinder(bundle, str, iBinder);
        } else {
            BinderReflect.putBinder(bundle, str, iBinder);
        }
    }

    static class BinderDirect {
        static IBinder getBinder(Bundle bundle, String str) {
            return bundle.getBinder(str);
        }

        static void putBinder(Bundle bundle, String str, IBinder iBinder) {
            bundle.putBinder(str, iBinder);
        }
    }

    // Before API 18, falls back to Bundle's getIBinder/putIBinder looked up by reflection.
    static class BinderReflect {
        private static Method getBinderMethod;
        private static boolean getBinderResolved;
        private static Method putBinderMethod;
        private static boolean putBinderResolved;

        public static IBinder getBinder(Bundle bundle, String str) {
            // The flag is set whether getMethod succeeds or throws, so a missing method is never
            // looked up again.
            if (!getBinderResolved) {
                try {
                    Method method = Bundle.class.getMethod("getIBinder", new Class[]{String.class});
                    getBinderMethod = method;
                    method.setAccessible(true);
                } catch (NoSuchMethodException ignored) {
                    // Method unavailable; stays unresolved.
                }
                getBinderResolved = true;
            }
            Method resolved = getBinderMethod;
            if (resolved != null) {
                try {
                    return (IBinder) resolved.invoke(bundle, new Object[]{str});
                } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                    // Clearing the cached method while the flag stays true means every later call
                    // skips reflection and returns null.
                    getBinderMethod = null;
                }
            }
            return null;
        }

        public static void putBinder(Bundle bundle, String str, IBinder iBinder) {
            // Same once-only lookup as the getter; a missing setter leaves the flag true and the
            // method null.
            if (!putBinderResolved) {
                try {
                    Method method = Bundle.class.getMethod("putIBinder", new Class[]{String.class, IBinder.class});
                    putBinderMethod = method;
                    method.setAccessible(true);
                } catch (NoSuchMethodException ignored) {
                    // Method unavailable; stays unresolved.
                }
                putBinderResolved = true;
            }
            Method resolved = putBinderMethod;
            if (resolved != null) {
                try {
                    resolved.invoke(bundle, new Object[]{str, iBinder});
                } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                    // After a failed invocation the setter is dropped for good, and later calls
                    // silently store nothing.
                    putBinderMethod = null;
                }
            }
        }
    }
}
