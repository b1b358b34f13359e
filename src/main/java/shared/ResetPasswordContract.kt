/*
 * Pairs the view and presenter of the reset page: the presenter reads both entries through the
 * view's two value properties and drives the hints, match messages, error dialog and move to
 * login.
 */
package shared

/** The reset-password page a reset link opens: the new password, typed twice. */
interface ResetPasswordContract {

    interface ResetPasswordView : ActivationPageContract.PasswordStrengthView {
        val passwordInputValue: String
        val passwordConfirmationInputValue: String
        fun displayPasswordInputHint(passwordInputHint: String)
        fun displayPasswordConfirmationInputHint(passwordConfirmationInputHint: String)
        fun displayPasswordConfirmMatch(message: String)
        fun displayPasswordConfirmNotMatch(message: String)
        fun showErrorDialog(title: String, message: String, positiveButtonLabel: String)
        fun showAccountLoginFragment()
    }

    interface ResetPasswordPresenter : ActivationPageContract.Presenter {
        fun onViewCreated()
        /**
         * onPasswordChanged gets the typed text and onValueChanged the strength score, which may
         * be null; onConfirmPasswordChanged gets nothing, because the presenter rereads both
         * fields from the view.
         */
        fun onPasswordChanged(text: String)
        fun onValueChanged(value: Int?)
        fun onConfirmPasswordChanged()
        fun onSubmitClicked()
    }
}
