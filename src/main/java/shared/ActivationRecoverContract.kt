package shared

/** The recover-password page: the app mails a reset link to the account's email. */
interface ActivationRecoverContract {

    interface ActivationRecoverView : ActivationPageContract.View {
        fun displayEmailInputHint(emailInputHint: String)
        fun getEmailInputValue(): String
        fun setEmailInputValue(email: String)
        fun showErrorOnEmailInputField(errorMessage: String)
        fun showRecoverSuccess(bundle: android.os.Bundle)
    }

    interface ActivationRecoverPresenter : ActivationPageContract.Presenter {
        fun onViewCreated()
        fun onSubmit()
        fun onEmailChanged(emailAddress: String)
    }
}
