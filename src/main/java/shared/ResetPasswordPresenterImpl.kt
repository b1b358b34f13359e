package shared

import com.prirero.android.activation.data.DsAccountLoginPasswordRecoveryResponse as DsAccountLoginRecoveryResponse
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer as ChangeObserver
import o.ActivationModule
import o.AppDeps
import o.ResetPasswordObserver

/**
 * The presentation model associated with the reset password screen.
 *
 * @param userId The identifier sent along with the new password when requesting the change.
 * @param view The view associated with the Reset Password component.
 * @param mainDispatcher The dispatcher handed to the base presenter.
 */
internal class ResetPasswordPresenterImpl(
    private val userId: String,
    val view: ResetPasswordContract.ResetPasswordView
) : ActivationPagePresenter(view), ResetPasswordContract.ResetPasswordPresenter {

    /**
     * Built on first use and then reused, so every savePassword call observes with the same
     * observer instance.
     */
    var observer: Lazy<ChangeObserver<NetworkResult<DsAccountLoginRecoveryResponse>>> =
        lazy { ResetPasswordObserver(this) }

    /**
     * The button starts disabled and is enabled only once validatePasswords sees a non-blank,
     * matching confirmation.
     */
    override fun onViewCreated() {
        view.apply {
            this.hideProgressBar()
            this.disableButton()
            this.displayTitleText(translate("account.account_reset_password.title"))
            this.displayDescriptionText(translate("account.account_reset_password.subtitle"))
            this.displayPasswordInputHint(translate("account.account_reset_password.password"))
            this.displayPasswordConfirmationInputHint(translate("account.account_reset_password.confirm_password"))
            this.displayPasswordConfirmNotMatch(translate("account.account_reset_password.confirm_password_match"))
            this.displayButtonText(translate("account.account_reset_password.save_password"))
        }
    }

    /**
     * Each change starts its own coroutine and earlier ones are not cancelled, so every change
     * reaches handleText about 500 ms later.
     */
    override fun onPasswordChanged(text: String) {
        AppDeps.appScope.launch {
            // Hands the text on to the base presenter after a short delay
            delay(500L)
            loadPasswordScore(text)
        }
    }

    override fun onPasswordScore(score: Int?) = onValueChanged(score)

    override fun onValueChanged(value: Int?) {
        showPasswordStrength(value)
        validatePasswords()
    }

    override fun onConfirmPasswordChanged() {
        validatePasswords()
    }

    private fun validatePasswords() {
        val password = view.passwordInputValue
        val confirmPassword = view.passwordConfirmationInputValue

        // A blank confirmation counts as a mismatch even when the password is also blank, so two
        // empty fields keep the button disabled. The comparison is exact and case-sensitive.
        if (confirmPassword.isBlank() || !confirmPassword.contentEquals(password)) {
            // This fixed text replaces the localized hint set in setUpView.
            view.displayPasswordConfirmNotMatch("Passwords must match")
            view.disableButton()
        } else {
            view.displayPasswordConfirmMatch("Match")
            view.enableButton()
        }
    }

    override fun onSubmitClicked() {
        view.apply {
            // The button stays hidden until the observer reports success or failure, so it cannot
            // be tapped again while the request runs.
            hideButton()
            showProgressBar()
        }

        // Sends the password as it is in the view now, not the value last validated.
        ActivationModule.accountRepository
            .changePassword(userId, view.passwordInputValue)
            .observe(view.getLifecycleOwner(), observer.value)
    }

    /**
     * Actions to execute into the view when a new reset password failed
     */
    fun showResetFailed() {
        // Brings the button back and hides the progress bar so the user can try again. This runs
        // for both a rejected reset and a network error.
        view.apply {
            hideProgressBar()
            showButton()
            showErrorDialog(
                translate("account.recover_failed.title"),
                translate("account.recover_failed.text"),
                translate("account.recover_failed.button")
            )
        }
    }
}
