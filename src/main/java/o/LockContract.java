package o;

import com.prirero.android.PrireRoActivity;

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

    /** The app lock's set-code screen, as its presenter drives it. */
    interface LockView {
        void showError(LockFieldType field, String errorMessage);
        void showToastMessage(String message);
        void showKeyboard(LockType type);
        void clearErrors();
        void showTitleText(String title);
        void showSubtitleText(String subtitle);
        void showPasswordHint(String hint);
        void showPasswordConfirmHint(String hint);
        /** Closes the screen once the code is saved; the listener is told when it has gone. */
        void dismiss(DismissListener dismissListener);

        interface DismissListener {
            void onDismissed();
        }

        interface Callback {
            void run();
        }
    }

    /** What the set-code screen tells its presenter. */
    interface LockPresenter {
        void bind();
        void validate(String password, String confirmPassword);
    }

    /** The app lock's unlock screen, as its presenter drives it. */
    interface View {
        void showFingerprintText(String text);
        void showForgotPasswordText(String text);
        void showPasswordHint(String text);
        void showEditCodeText(String text);
        void showFingerprintDialogOnResume(boolean showDialogOnResume);
        void disableFingerprintAuth();
        void disableRecoverPassword();
        void showError(String errorMessage);
        void clearError();
        void showToastMessage(String message);
        void showAlertText(String text);
        void hidePasswordField();
        void disableTouchListener();
        void setToolbarMenuResetMode();
        /** Closes the lock once it is opened; the callback gets the activity it was shown over. */
        void dismiss(OnDismiss callback);

        interface OnDismiss {
            void onDismiss(PrireRoActivity activity);
        }

        interface OnAnimationDone {
            void onAnimationDone();
        }
    }

    /** What the unlock screen tells its presenter. */
    interface Presenter {
        void onViewReady();
        void onResume();
        void onLaunch();
        void onStart();
        void onPasswordSubmitted(String password);
        void onRecoveryRequested(boolean showAlert);
    }

}
