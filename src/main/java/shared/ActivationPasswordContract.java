/*
 * Extends the activation page contract for the account-login password step: the view exposes the
 * typed password and the forgot-password link.
 */
package shared;

/** The account page's password step: sign in with the password of an existing account. */
public interface ActivationPasswordContract {

    interface ActivationPasswordView extends ActivationPageContract.View {
        String getPasswordInputValue();

        void displayPasswordInputHint(String passwordInputHint);

        void displayForgotPasswordText(String forgotPasswordText);

        void showErrorOnPasswordInputField(String errorMessage);

        void hideForgotPasswordText();

        void showForgotPasswordText();

        void showRecoverPasswordFragment(String email);
    }

    interface ActivationPasswordPresenter extends ActivationPageContract.Presenter {
        void onViewCreated();

        void onSubmit();

        /**
         * A blank password keeps the submit button disabled.
         */
        void onPasswordChanged();

        /**
         * Opens password recovery for the stored email.
         */
        void onForgotPasswordClick();
    }
}
