/*
 * Drives a change-password screen. start() asks the LockRepository for lock properties, which pick
 * the keyboard layout, and fills the view's title and hints with localized strings.
 * changePassword() checks the old password against the stored user data, counts wrong tries in
 * encrypted preferences, validates the new password, and saves it through the repository only when
 * every check passes. start() must have delivered the properties first, because changePassword()
 * reads them directly.
 */
package app;

import com.prirero.android.lock.data.LockFieldType;
import com.prirero.android.lock.data.LockType;

import core.AppLockSettings;
import o.LockRepository;
import o.StringTable;
import o.UnlockRequest;

public final class ChangePasswordPresenter implements ChangePasswordContract.Presenter {
    private StringTable localizer = Injection.strings();
    private AppLockSettings sharedState = AppLockSettings.Companion.getInstance();
    private LockRepository lockManager;
    /**
     * Set only by the callback in start(); it stays null until then, and changePassword()
     * dereferences it without a check.
     */
    private com.prirero.android.lock.data.LockProperties lockProperties;
    private ChangePasswordContract.View view;

    public ChangePasswordPresenter(LockRepository lockManager, ChangePasswordContract.View view) {
        this.lockManager = lockManager;
        this.view = view;
    }

    @Override
    public final void start() {
        // The callback throws if the repository supplies null, so the screen never goes on without
        // properties.
        this.lockManager.loadLockProperties(new LockRepository.Callback<com.prirero.android.lock.data.LockProperties>() {
            @Override
            public final void onResult(com.prirero.android.lock.data.LockProperties properties) {
                lockProperties = properties;
                if (lockProperties != null) {
                    view.showKeyboard(LockType.fromValue(lockProperties.getLockType()));
                    return;
                }
                throw new RuntimeException("AppLockProperties is NULL!");
            }
        });
        this.view.showTitle(this.localizer.getString("app_lock.label.change_password"));
        this.view.showSubtitle(this.localizer.getString("app_lock.label.subtitle"));
        this.view.showOldPasswordHint(this.localizer.getString("app_lock.label.old_password"));
        this.view.showNewPasswordHint(this.localizer.getString("app_lock.label.new_password"));
        this.view.showConfirmNewPasswordHint(this.localizer.getString("app_lock.label.confirm_new_password"));
    }

    /**
     * Remaining old-password tries, reloaded from preferences on every changePassword() call
     * rather than kept between calls.
     */
    private int attemptsLeft;

    @Override
    public final void changePassword(String oldPassword, String newPassword, String confirmPassword) {
        String oldPasswordError;
        String error;
        if (this.lockManager.getUserData() != null) {
            String currentPassword = this.lockManager.getUserData().lockPassword;
            int minLength = this.lockProperties.getMinLength();
            this.view.clearErrors();
            // A stored value of -1 means there is no count yet, so the count starts from the
            // maximum; for example, with a maximum of 5 and nothing stored, one wrong old password
            // stores 4.
            if (Injection.getEncryptedPreferences("appLockPreferences").getInt("appLeftAttempts", -1) == -1) {
                this.attemptsLeft = this.lockProperties.getMaxFailedAttempts();
            } else {
                this.attemptsLeft = Injection.getEncryptedPreferences("appLockPreferences").getInt("appLeftAttempts", -1);
            }
            if (!currentPassword.equals(oldPassword)) {
                // Clamped at 0, so later wrong tries keep storing 0 and hide the view again.
                this.attemptsLeft = Math.max(0, this.attemptsLeft - 1);
                Injection.getEncryptedPreferences("appLockPreferences").edit().putInt("appLeftAttempts", this.attemptsLeft).apply();
                if (this.attemptsLeft == 0) {
                    this.view.hide();
                }
                oldPasswordError = this.localizer.getString("app_lock.error.old_password_wrong", Integer.valueOf(this.attemptsLeft));
                this.view.showError(LockFieldType.OLD_PASSWORD, oldPasswordError);
            } else {
                oldPasswordError = "";
            }
            // error carries the old-password message forward, so a wrong old password alone still
            // blocks saving; each later failing check overwrites it with its own message, while
            // every failing field still gets its error shown.
            if (newPassword.isEmpty()) {
                error = this.localizer.getString("app_lock.error.password_empty");
                this.view.showError(LockFieldType.PASSWORD, error);
            } else {
                error = oldPasswordError;
            }
            if (!newPassword.equals(confirmPassword)) {
                error = this.localizer.getString("app_lock.error.password_different");
                this.view.showError(LockFieldType.CONFIRM_PASSWORD, error);
            }
            if (newPassword.length() < minLength) {
                error = this.localizer.getString("app_lock.error.password_length", Integer.valueOf(minLength));
                this.view.showError(LockFieldType.PASSWORD, error);
            }
            if (newPassword.equals(currentPassword)) {
                error = this.localizer.getString("app_lock.error.same_old_password");
                this.view.showError(LockFieldType.PASSWORD, error);
            }
            // Saving happens only when no check set a message; the try counter is reset to -1
            // before the save result comes back.
            if (error.isEmpty()) {
                Injection.getEncryptedPreferences("appLockPreferences").edit().putInt("appLeftAttempts", -1).apply();
                this.lockManager.saveUserData(new UnlockRequest(newPassword), new LockRepository.Callback<UnlockRequest>() {
                    @Override
                    public final void onResult(UnlockRequest saved) {
                        view.hide();
                        view.showToastMessage(localizer.getString("app_lock.message.code_saved"));
                    }
                });
            }
        } else {
            throw new RuntimeException("LockData cannot be NULL!");
        }
    }
}
