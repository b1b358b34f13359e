package o;

import com.prirero.android.lock.data.LockProperties;

/** Where the app lock's properties come from. */
public interface LockPropertiesSource {
    /** Told the lock properties once they are loaded. */
    interface Listener {
        void onPropertiesLoaded(LockProperties lockProperties);
    }
}
