/*
 * Drives an email activation page. It reads the page's Bundle arguments into state, fills the
 * view's texts, resends the email or a password reset, and submits an entered PIN for validation.
 * loadArguments has to run first, because it sets email, activationType and the temporary PIN
 * token that the other methods and both callbacks read. Resend results come back through
 * EmailResendCallback, which writes the new token into temporaryPinToken. PIN results reach
 * PinValidationCallback, which is registered as an observer bound to the view's lifecycle owner.
 */
package o

import android.os.Bundle
import com.prirero.android.activation.data.EmailPinRequestData
import com.prirero.android.models.ActivationInfo
import common.NetworkInfo as Connectivity
import shared.ActivationPageContract
import shared.ActivationPagePresenter

class EmailLoginPresenter(
    var sourceValue: String,
    val arguments: Bundle?,
    val view: ActivationEmailSuccessContract.View
) : ActivationPagePresenter(view), ActivationEmailSuccessContract.Presenter {

    companion object

    private var isAccountActivation: Boolean = false
    private lateinit var activationType: ActivationInfo.ActivationType
    private var isRecoverPassword: Boolean = false
    /**
     * Also read by PinValidationCallback for sign-in. Because it is lateinit, reading it before
     * loadArguments throws.
     */
    lateinit var email: String
    /**
     * When non-empty, PIN entry is in use; each successful resend overwrites it and validatePin
     * sends it with the PIN.
     */
    var temporaryPinToken: String = ""
    /**
     * Extra form fields forwarded in the PIN request. The map stays empty unless the arguments
     * carry form_values_arg.
     */
    private var formValues = hashMapOf<String, String>()
    /**
     * Built on first use, so every validatePin call registers this same observer instance.
     */
    private val tokenResult by lazy { PinValidationCallback(this) }

    override fun loadArguments() {
        // The !! throws if there are no arguments, and the later lines rely on that non-null
        // result.
        isRecoverPassword = arguments!!.getBoolean("is_recover_password", false)
        isAccountActivation = arguments.getBoolean("is_account_activation")
        // Password recovery and account activation both use the AccountLogin page type; every
        // other flow uses Standard.
        activationType = when {
            (isAccountActivation) or (isRecoverPassword) -> pageTypeAt(ActivationInfo.Type.AccountLogin.id)
            else -> pageTypeAt(ActivationInfo.Type.Standard.id)
        }
        email = arguments.getString("user_email", "")
        temporaryPinToken = arguments.getString("temporary_pin_token", "")

        when {
            // A token already present in the arguments switches the view straight to PIN entry.
            temporaryPinToken.isNotEmpty() -> view.showPinLayout()
        }
        arguments.getSerializable("form_values_arg")?.let { this.formValues = it as HashMap<String, String> }
    }

    override fun displayTexts() {
        if (arguments == null) return

        view.displayTitleText(arguments.getString("title", ""))
        val message = arguments.getString("message") ?: ""

        // Every {0} becomes two line breaks followed by the email, so "Sent to {0}" shows the
        // address after a blank line.
        view.displayDescriptionText(message.replace("{0}", "\n\n" + email))

        // The question text appears only when there is no non-blank PIN token.
        when {
            temporaryPinToken.isNotBlank() -> {
            }
            else -> {
                view.displayQuestionText(arguments.getString("question_text", ""))
            }
        }

        view.hideProgressBar()
        view.displayOpenEmailText(arguments.getString("button_text", ""))

        view.displayResendText(arguments.getString("resend_text", ""))
    }

    override fun resendEmail() {
        if (Connectivity.isOnline()) {
            view.hideResendText()
            view.showProgressBar()
            // The recovery flow resends through resetPassword; other flows start an
            // EmailResendCallback with the email and brand.
            if (isRecoverPassword) {
                resetPassword(email, sourceValue)
            } else {
                EmailResendCallback(this).execute(email, brand)
            }
        } else {
            view.showNoInternetDialog()
        }
    }

    override fun openEmailApp() {
        view.openEmailApp()
    }

    override fun onResetSucceeded() {
        view.hideProgressBar()
        view.showResendText()
        showEmailResendDialog()
    }

    override fun onResetFailed() {
        view.hideProgressBar()
        view.showResendText()
        view.showToastMessage("Error, check your email and try again :(")
    }

    override fun validatePin(pin: CharSequence) {
        // Sends the PIN, the current token and the form values for the current activation page,
        // and tokenResult receives each result.
        AccountModelProvider.accountDataModel().validateTokenInvitation(EmailPinRequestData(pin.toString(), temporaryPinToken, formValues), ActivationState.currentPageIndex()).observe(view.lifecycleOwner, tokenResult)
    }

    override fun restoreResendText() {
        view.displayResendText(arguments?.getString("resend_text", ""))
    }

    fun showEmailResendDialog() {
        // Uses the page type's own dialog keys when they are set and the generic email login keys
        // otherwise; an empty second button label and null are passed.
        view.showDialog(translate(activationType.emailResendDialogTitle
                ?: "activation.email_login_screen.dialog_title"),
                translate(activationType.emailResendDialogMessage
                        ?: "activation.email_login_screen.dialog_message"),
                translate("general.ok"), "", null)
    }
}
