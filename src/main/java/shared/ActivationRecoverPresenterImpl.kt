/*
 * Drives a password-reset screen: it fills the view with translated texts, keeps the submit button
 * enabled only while the email field is non-blank, and on submit requests a reset for the typed
 * address. Submitting hides the button and shows a progress bar, and either result callback
 * restores them. Success then passes confirmation texts and the submitted address to the view in a
 * Bundle, while failure shows a toast. submittedEmail links onSubmit to onResetSucceeded, so the
 * confirmation shows the address that was sent.
 */
package shared

import android.os.Bundle
import com.prirero.android.models.ActivationInfo
import common.NetworkInfo as NetworkUtils

internal class ActivationRecoverPresenterImpl(
    private val email: String,
    private val clientId: String,
    @JvmField var view: ActivationRecoverContract.ActivationRecoverView
) : ActivationPagePresenter(view),
    ActivationRecoverContract.ActivationRecoverPresenter {

    // Texts configured for the account login activation screen
    private val activationInfo = pageTypeAt(ActivationInfo.Type.AccountLogin.id)

    // Address the latest reset request was sent to
    private var submittedEmail = email

    override fun onViewCreated() {
        view.hideProgressBar()
        view.showButton()
        view.enableButton()
        view.setEmailInputValue(email)
        view.displayTitleText(translate("account.account_reset_password.title"))
        view.displayDescriptionText(translate("account.account_reset_password.subtitle"))
        view.displayEmailInputHint(translate("activation.account_login_screen.email_placeholder"))
        // When the configured label is null, the fixed translation key is used instead; each
        // confirmation text in onResetSucceeded falls back the same way.
        view.displayButtonText(translate(activationInfo.continueLabel ?: "instantiation.continue_button_title"))
    }

    override fun onEmailChanged(emailAddress: String) {
        when {
            // Whitespace-only input counts as blank and disables the button; any other text
            // enables it, even without "@".
            emailAddress.isBlank() -> {
                view.disableButton()
            }
            else -> {
                view.enableButton()
            }
        }
    }

    override fun onSubmit() {
        if (NetworkUtils.isOnline()) {
            // Only the presence of "@" is checked: "a@" passes, while "a.b" shows the
            // invalid-email error and sends nothing.
            if ("@" in view.getEmailInputValue()) {
                view.hideButton()
                view.showProgressBar()
                // Stored before the request so the success handler reports this address rather
                // than the one the presenter was created with.
                submittedEmail = view.getEmailInputValue()
                requestPasswordReset(submittedEmail, clientId)
            } else {
                view.showErrorOnEmailInputField(translate("account.email.invalid"))
            }
        } else {
            view.showNoInternetDialog()
        }
    }

    override fun onResetSucceeded() {
        view.hideProgressBar()
        view.showButton()

        val data = Bundle().apply {
            putString("title", translate(activationInfo.passwordResetConfirmationTitle
                ?: "activation.account_login_screen.password_reset.confirmation_title"))
            putString("message", translate(activationInfo.passwordResetConfirmationText
                ?: "activation.account_login_screen.password_reset.confirmation_text"))
            putString("user_email", submittedEmail)
            putString("button_text", translate(activationInfo.passwordResetConfirmationOpenEmailButton
                ?: "activation.account_login_screen.password_reset.confirmation_open_email_button"))
            putString("question_text", translate(activationInfo.passwordResetConfirmationSecondaryText
                ?: "activation.account_login_screen.password_reset.confirmation_secondary_text"))
            putString("resend_text", translate(activationInfo.passwordResetConfirmationSecondaryButtonTitle
                ?: "activation.account_login_screen.password_reset.confirmation_secondary_button_title"))
            // Marks the bundle as coming from the password recovery flow.
            putBoolean("is_recover_password", true)
        }
        view.showRecoverSuccess(data)
    }

    override fun onResetFailed() {
        view.hideProgressBar()
        view.showButton()
        view.showToastMessage("Error, check your email and try again :(")
    }
}
