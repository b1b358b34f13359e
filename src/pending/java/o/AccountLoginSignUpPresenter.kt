package o

import android.os.Bundle
import com.prirero.android.models.ActivationInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Drives the account-login sign-up screen; name and email are fixed at construction and only the
 * password comes from the view.
 */
class AccountLoginSignUpPresenter(
    private val name: String,
    private val email: String,
    @JvmField var view: AccountLoginSignUpContract.View,
    scope: CoroutineScopeProvider = AppCoroutineScopes.defaultScopeProvider()
) : BaseActivationPresenter<AccountLoginSignUpContract.View>(view, scope), AccountLoginSignUpContract.Presenter {

    private val activationType = getActivationType(ActivationInfo.Type.AccountLogin.id)

    private val signUpResultObserver by lazy { SignUpResultObserver(this) }

    override fun showInitialState() {
        // Policies are listed and must be accepted here only when the activation type does not
        // require legal consent.
        if(!activationType.requireLegalConsent) {
            preparePolicies()
            if (BaseActivationPresenter.Companion.getPrireRoPolicies().isNotEmpty()) {
                view.addPrireRoPolicies(BaseActivationPresenter.Companion.getPrireRoPolicies())
            }
        }

        view.displayPasswordInputHint(
            TextResolver.resolve(activationType.passwordLabel, "activation.account_login_screen.password_label")
        )

        view.displayPasswordConfirmationInputHint(
            TextResolver.resolve(activationType.confirmPasswordLabel, "activation.account_login_screen.confirm_password_label")
        )

        view.displayPasswordConfirmNotMatch(
            TextResolver.resolve(activationType.hintPasswordKey, "activation.account_login_screen.hint_password_match")
        )

        view.displayButtonText(
            TextResolver.resolve(activationType.signUpButtonTitle, "activation.account_login_screen.signup_button_title")
        )

        // The button stays visible but disabled until validate() finds the form complete.
        view.hideProgressBar()
        view.showButton()
        view.disableButton()

        // An empty notices string is skipped the same as null.
        activationType.noticesHtml?.takeIf { it.isNotEmpty() }?.let {
            view.showNoticesHtml(getTranslator().translateHtml(it, BaseActivationPresenter.Companion.getAppConfig().i18n))
        }
    }

    override fun onRetry() {
        validate()
    }

    override fun onSubmit() {
        // Both result paths in the companion show the button and hide the progress bar again.
        view.hideButton()
        view.showProgressBar()

        // The password is read from the view at submit time, not from the value given to
        // updatePassword().
        AccountRepositoryProvider.repository().signUp(email, view.getPasswordInputValue(), collectConsents(), name)
            .observe(view.getLifecycleOwner(), signUpResultObserver)
    }

    override fun onPasswordChanged(password: String) {
        // Only a blank value is rejected here; no length is checked.
        if (password.isBlank()) {
            BaseViewContract.ErrorView.showError(view, "The password must be at least 5 characters long")
        } else {
            AppCoroutineScopes.applicationScope.launch {
                // Short pause so that fast typing does not apply every keystroke
                delay(500)

                applyPassword(password)

                validate()
            }
        }
    }

    override fun onPasswordConfirmationChanged(text: String) {
        validate()
    }

    private fun applyPassword(it: String) {
        updatePassword(it)
    }

    /**
     * The button is enabled only when the consent condition holds and the confirmation is
     * non-blank and equals the password. With consent not required and policies unaccepted,
     * "abc"/"abc" still leaves it disabled.
     */
    fun validate() {
        var isActive: Boolean

        var canProceedToSignUp = if (activationType.requireLegalConsent) {
            isActive = true
            true
        } else {
            isActive = arePoliciesAccepted()
            isActive
        }

        val password = view.getPasswordInputValue()
        val passwordConfirmation = view.getPasswordConfirmationInputValue()

        // The policy result held in isActive is overwritten here, so isActive reflects only the
        // password match.
        if (passwordConfirmation.isNotBlank() && passwordConfirmation.contentEquals(password)) {
            isActive = true
            view.displayPasswordConfirmMatch("Match")
        } else {
            isActive = false
            view.displayPasswordConfirmNotMatch("Passwords must match")
        }

        // The policy result survives in canProceedToSignUp and is combined with the match result.
        canProceedToSignUp = canProceedToSignUp and isActive

        if (canProceedToSignUp) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    override fun onEditorAction(value: Int?) {
        updateSelection(value)
        validate()
    }

    companion object {

        /**
         * The button is shown again so the user can resubmit.
         */
        fun showAuthFailedDialog(presenter: AccountLoginSignUpPresenter) {
            presenter.view.showErrorDialog(
                title = presenter.getTranslator().translate("account.auth_failed.title"),
                message = presenter.getTranslator().translate("account.auth_failed.text"),
                buttonText = presenter.getTranslator().translate("account.auth_failed.button")
            )

            presenter.view.showButton()
            presenter.view.hideProgressBar()
        }

        fun showSignUpConfirmation(presenter: AccountLoginSignUpPresenter) {
            val bundle = Bundle()

            bundle.putString("title",
                TextResolver.resolve(presenter.activationType.signUpConfirmationTitle, "activation.account_login_screen.sign_up_confirmation_title")
            )
            bundle.putString("message",
                TextResolver.resolve(presenter.activationType.signUpConfirmationText, "activation.account_login_screen.sign_up_confirmation_text")
            )
            bundle.putString("button_text",
                TextResolver.resolve(presenter.activationType.signUpConfirmationOpenEmailButton, "activation.account_login_screen.sign_up_confirmation_open_email_button")
            )
            bundle.putString("question_text",
                TextResolver.resolve(presenter.activationType.signUpConfirmationSecondaryText, "activation.account_login_screen.sign_up_confirmation_secondary_text")
            )
            bundle.putString("resend_text",
                TextResolver.resolve(presenter.activationType.signUpConfirmationSecondaryButtonTitle, "activation.account_login_screen.sign_up_confirmation_secondary_button_title")
            )
            // The success screen is given the email the presenter was built with.
            bundle.putString("user_email", presenter.email)
            bundle.putBoolean("is_account_activation", true)
            bundle.putSerializable("form_values_arg", hashMapOf<String, Any>())

            presenter.view.showButton()
            presenter.view.hideProgressBar()
            presenter.view.showActivationSuccess(bundle)
        }
    }
}
