/*
 * Defines how a fingerprint lock dialog and its presenter talk. The presenter receives user
 * actions such as cancel, password edits, sensor toggles and fingerprint results. The dialog view
 * exposes operations that show text, errors and hints or that disable features.
 */
package o;

import com.prirero.android.PrireRoActivity;

public interface FingerprintDialogContract {

    interface Presenter {

        void onCancelClicked();

        void onPasswordChanged(String password);

        void onUsePasswordClicked();

        void onFingerprintSuccess();

        void onFingerprintFailed();

        void onSensorToggled(Boolean isOn);
    }

    interface DialogView {

        void dismiss(OnDismissListener onDismissListener);

        void setToolbarMenuResetMode();

        void disableFingerprintAuth();

        void hidePasswordField();

        void disableRecoverPassword();

        void disableTouchListener();

        void showEditCodeText(String textSetToFingerprint);

        void clearError();

        void showError(String error);

        void showAlertText(String text);

        void showToastMessage(String message);

        void showFingerprintText(String text);

        void showForgotPasswordText(String text);

        void showPasswordHint(String text);

        void showFingerprintDialogOnResume(boolean b);


        /**
         * Callback signals completion with no data, while OnDismissListener hands back a
         * PrireRoActivity.
         */
        public interface Callback {

            void onComplete();
        }

        interface OnDismissListener {

            void onDismiss(PrireRoActivity activity);
        }

    }

}
