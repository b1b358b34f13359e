/*
 * Drives the account-creation step of activation. onViewCreated fills the labels from the page
 * configuration, falling back to fixed translation keys, and starts with the button shown but
 * disabled. Each input callback (password, confirmation, policy check, editor action, retry) ends
 * in validate, which enables the button only when legal consent is satisfied and both password
 * fields match. Pressing the button swaps it for a progress bar and observes the sign-up result
 * through SignUpResultObserver. That observer calls the companion helpers, which show the
 * confirmation page or a failure dialog and restore the button.
 */
package core

import android.os.Bundle
import com.prirero.android.models.ActivationInfo
import common.TemplateRenderer
import o.AccountModelProvider
import o.AppDeps
import o.SignUpResultObserver
import shared.ActivationPagePresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivationAccountCreatePresenter(
    private val scheme: String,
    private val email: String,
    @JvmField var view: AccountCreateContract.View
) : ActivationPagePresenter(view), AccountCreateContract.Presenter {

    private val activationType = pageTypeAt(ActivationInfo.Type.AccountLogin.id)

    /**
     * Lazy, so one observer is created on the first sign-up and reused for every later attempt,
     * always bound to this presenter.
     */
    private val signUpResultObserver by lazy { SignUpResultObserver(this) }

    override fun onViewCreated() {
        // Legal requirements are loaded and shown as policies only when the page does not set
        // requireLegalConsent. Otherwise validate treats consent as already satisfied.
        if(!activationType.requireLegalConsent) {
            loadLegalRequirements()
            if (ActivationState.getLegalRequirements().isNotEmpty()) {
                view.addPrireRoPolicies(ActivationState.getLegalRequirements())
            }
        }

        view.displayPasswordInputHint(
            translate(activationType.passwordLabel ?: "activation.account_login_screen.password_label")
        )

        view.displayPasswordConfirmationInputHint(
            translate(activationType.confirmPasswordLabel ?: "activation.account_login_screen.confirm_password_label")
        )

        view.displayPasswordConfirmNotMatch(
            translate(activationType.hintPasswordKey ?: "activation.account_login_screen.hint_password_match")
        )

        view.displayButtonText(
            translate(activationType.signUpButtonTitle ?: "activation.account_login_screen.signup_button_title")
        )

        // The button starts disabled, and only validate can enable it once the inputs pass.
        view.hideProgressBar()
        view.showButton()
        view.disableButton()

        // Null or empty notices HTML shows nothing. Otherwise the template is rendered with the
        // activation i18n values.
        activationType.noticesHtml?.takeIf { it.isNotEmpty() }?.let {
            view.showNoticesHtml(TemplateRenderer.render(it, ActivationState.activationInfo().i18n))
        }
    }

    override fun onRetry() {
        validate()
    }

    override fun onCreateAccountClicked() {
        // Hiding the button keeps a second tap from starting another sign-up while the request
        // runs. The companion helpers show it again.
        view.hideButton()
        view.showProgressBar()

        AccountModelProvider.accountDataModel().signUp(email, view.getPasswordInputValue(), brand, scheme)
            .observe(view.getLifecycleOwner(), signUpResultObserver)
    }

    override fun onPasswordChanged(password: String) {
        // A blank password only shows a toast and skips both scoring and validation.
        if (password.isBlank()) {
            view.showToastMessage("The password must be at least 5 characters long")
        } else {
            AppDeps.appScope.launch {
                // Short pause so that fast typing does not apply every keystroke
                delay(500)

                applyPassword(password)

                validate()
            }
        }
    }

    override fun onConfirmationChanged(text: String) {
        validate()
    }

    override fun onPolicyChecked() = validate()

    private fun applyPassword(it: String) {
        loadPasswordScore(it)
    }

    override fun onPasswordScore(score: Int?) = showPasswordStrength(score)

    /**
     * Example: if requireLegalConsent is false and allAccepted returns false, the starting value
     * is false, so matching passwords still leave the button disabled. If requireLegalConsent is
     * true, the starting value is true and the password match alone decides.
     */
    fun validate() {
        var isActive: Boolean

        var canProceedToSignUp = if (activationType.requireLegalConsent) {
            isActive = true
            true
        } else {
            isActive = ActivationState.allAccepted()
            isActive
        }

        val password = view.getPasswordInputValue()
        val passwordConfirmation = view.getPasswordConfirmationInputValue()

        // isActive is overwritten here, so from this point it reflects only the password match,
        // not the consent result computed above.
        if (passwordConfirmation.isNotBlank() && passwordConfirmation.contentEquals(password)) {
            isActive = true
            view.displayPasswordConfirmMatch("Match")
        } else {
            isActive = false
            view.displayPasswordConfirmNotMatch("Passwords must match")
        }

        canProceedToSignUp = canProceedToSignUp and isActive

        if (canProceedToSignUp) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    override fun onEditorAction(value: Int?) {
        validate()
    }

    companion object {

        fun showAuthFailedDialog(presenter: ActivationAccountCreatePresenter) {
            presenter.view.showErrorDialog(
                title = presenter.translate("account.auth_failed.title"),
                message = presenter.translate("account.auth_failed.text"),
                buttonText = presenter.translate("account.auth_failed.button")
            )

            presenter.view.showButton()
            presenter.view.hideProgressBar()
        }

        /**
         * Each text comes from the page configuration and falls back to a fixed translation key,
         * and the form values are an empty map.
         */
        fun showSignUpConfirmation(presenter: ActivationAccountCreatePresenter) {
            val bundle = Bundle()

            bundle.putString("title",
                presenter.translate(presenter.activationType.signUpConfirmationTitle ?: "activation.account_login_screen.sign_up_confirmation_title")
            )
            bundle.putString("message",
                presenter.translate(presenter.activationType.signUpConfirmationText ?: "activation.account_login_screen.sign_up_confirmation_text")
            )
            bundle.putString("button_text",
                presenter.translate(presenter.activationType.signUpConfirmationOpenEmailButton ?: "activation.account_login_screen.sign_up_confirmation_open_email_button")
            )
            bundle.putString("question_text",
                presenter.translate(presenter.activationType.signUpConfirmationSecondaryText ?: "activation.account_login_screen.sign_up_confirmation_secondary_text")
            )
            bundle.putString("resend_text",
                presenter.translate(presenter.activationType.signUpConfirmationSecondaryButtonTitle ?: "activation.account_login_screen.sign_up_confirmation_secondary_button_title")
            )
            bundle.putString("user_email", presenter.email)
            bundle.putBoolean("is_account_activation", true)
            bundle.putSerializable("form_values_arg", hashMapOf<String, Any>())

            presenter.view.showButton()
            presenter.view.hideProgressBar()
            presenter.view.showActivationSuccess(bundle)
        }
    }
}
