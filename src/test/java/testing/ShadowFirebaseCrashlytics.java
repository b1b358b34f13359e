package testing;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stands in for Firebase Crashlytics' reporter, which needs the app's Firebase project (its
 * google-services configuration and merged Firebase components) to start; the host has none, so
 * nothing initializes Firebase. The crash reports' user and keys go nowhere. Installed for every
 * test (src/test/resources/robolectric.properties).
 */
@Implements(FirebaseCrashlytics.class)
public class ShadowFirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    @Implementation
    protected static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = Shadow.newInstance(FirebaseCrashlytics.class, new Class<?>[] {CrashlyticsCore.class}, new Object[] {null});
        }
        return instance;
    }

    @Implementation
    protected void setUserId(String identifier) {}

    @Implementation
    protected void setCustomKey(String key, String value) {}

    @Implementation
    protected void recordException(Throwable throwable) {}

    @Implementation
    protected void log(String message) {}
}
