package o;

import com.prirero.android.lock.data.LockFieldType;
import com.prirero.android.lock.data.LockType;

/**
 * Contract between a lock screen view and its listener.
 */
public interface LockContract {

    interface Listener {
        void onCancel();
        /**
         * Receives the entered code together with the old and new passwords.
         */
        void onComplete(String code, String oldPassword, String newPassword);
    }

    interface LockView {
        void showError(LockFieldType field, String errorMessage);
        void showOldPasswordHint(String hint);
        void showNewPasswordHint(String hint);
        void showConfirmNewPasswordHint(String hint);
        void showToastMessage(String message);
        void showKeyboard(LockType type);
        void clearErrors();
        void showSubtitle(String subtitle);
        void showTitle(String title);
        void hide();
    }

}
