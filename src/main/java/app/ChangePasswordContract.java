/*
 * Splits the change-code dialog into a view and a presenter. The presenter's start sets the dialog
 * up, and changePassword receives the old, new and confirming entries.
 */
package app;

import com.prirero.android.lock.data.LockFieldType;
import com.prirero.android.lock.data.LockType;

/** Contract between the app lock's change-code dialog and its presenter. */
public interface ChangePasswordContract {

    interface View {
        /**
         * Marks the failing field with its message; clearErrors removes every such mark.
         */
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

    interface Presenter {
        void start();
        void changePassword(String oldPassword, String newPassword, String confirmPassword);
    }
}
