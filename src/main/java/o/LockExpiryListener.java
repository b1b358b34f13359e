/*
 * Decides, when lock properties finish loading, whether to show the app lock through the lock
 * manager. Two dispatch checks on the manager must both pass. If they do, the stored lock time is
 * compared with an expiry limit taken from the manager's properties, and the lock is shown unless
 * that time falls within the limit. The fragment manager is kept from construction only to pass
 * along with the show command.
 */
package o;

import androidx.fragment.app.FragmentManager;

import com.prirero.android.lock.data.LockCommand;
import com.prirero.android.lock.data.LockProperties;

import core.AppLockManager;
import core.Prefs;

public final class LockExpiryListener implements LockPropertiesSource.Listener {

    private LockState lockState;
    private AppLockManager lockController;
    private FragmentManager fragmentManager;

    public LockExpiryListener(LockState lockState,
                              AppLockManager lockController,
                              FragmentManager fragmentManager) {
        this.lockState = lockState;
        this.lockController = lockController;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onPropertiesLoaded(LockProperties lockProperties) {
        Object[] args = new Object[1];
        // The first check gets the lock manager through args. If either check returns false,
        // nothing is shown.
        if ((Boolean) AppLockManager.dispatch(args, 1227948798, -1227948797,
                System.identityHashCode(args[0] = lockController))
                && (Boolean) AppLockManager.dispatch(new Object[0], 1269421479,
                -1269421477, (int) System.currentTimeMillis())
        ) {
            long lockTime = Prefs.getLong("appLockTime");
            // A stored value of -1 skips the expiry comparison, so the lock is shown at once.
            if (lockTime != -1L) {
                Object[] propertiesArgs = new Object[1];
                // The expiration time is multiplied by 60000: with an expiration of 5 the limit is
                // 300000, and a lock time of 300000 or less returns without showing the lock.
                if (lockTime <= ((LockProperties) AppLockManager.dispatch(propertiesArgs, -813426564, 813426564,
                        System.identityHashCode(propertiesArgs[0] = lockController))).getExpirationTime() * 60000) {
                    return;
                }
            }
            lockController.handleCommand(LockCommand.SHOW_LOCK, fragmentManager);
        }
    }
}
