package testing;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the crash reporter (Firebase Crashlytics), whose Firebase app and components the
 * host doesn't set up (the app's manifest has no Firebase components, and there is no Firebase
 * project): one reporter that keeps the custom keys and the user id it is given in memory and
 * sends nothing. Tests install it with {@code shadows} and {@code instrumentedPackages =
 * "com.google.firebase.crashlytics"}.
 */
@Implements(FirebaseCrashlytics.class)
public class ShadowFirebaseCrashlytics {
    public static final Map<String, String> keys = new HashMap<>();
    private static FirebaseCrashlytics instance;

    @Implementation
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            try {
                Constructor<FirebaseCrashlytics> c = FirebaseCrashlytics.class.getDeclaredConstructor(CrashlyticsCore.class);
                c.setAccessible(true);
                instance = c.newInstance((Object) null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    @Implementation
    protected void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    @Implementation
    protected void setUserId(String identifier) {
        keys.put("userId", identifier);
    }

    @Implementation
    protected void log(String message) {
    }

    @Implementation
    protected void recordException(Throwable throwable) {
    }
}
