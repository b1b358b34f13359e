package o;

import com.prirero.android.lock.data.LockProperties;

/**
 * Where the app lock keeps what it needs: the lock's properties (the app's asset app_lock.json)
 * and the user's code with the fingerprint choice.
 */
public interface LockRepository {

    void loadLockProperties(Callback<LockProperties> listener);

    /** The user's code and fingerprint choice, or null when no code was set. */
    UnlockRequest getUserData();

    void saveUserData(UnlockRequest userData, Callback<UnlockRequest> callback);

    interface Callback<T> {
        void onResult(T result);

        /** A call that has no result to hand on has finished. */
        default void onComplete() {
            onResult(null);
        }
    }
}
