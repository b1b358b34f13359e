/*
 * Drives the account-login password page. On creation it fills in translated texts. The submit
 * button is enabled only while the password is not blank. On submit it checks connectivity, swaps
 * the button for a progress bar and observes the sign-in result through SignInResultObserver. That
 * observer reads view and calls showLoginError, so both are public.
 */
package shared

import com.prirero.android.activation.account.DsInvitationTokenResponse
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.result.NetworkResult
import androidx.lifecycle.Observer as ValueObserver
import common.NetworkInfo as ConnectivityChecker
import o.AccountModelProvider
import o.SignInResultObserver

class ActivationPasswordPresenterImpl(
    private val scheme: String,
    private val email: String,
    val view: ActivationPasswordContract.ActivationPasswordView
) : ActivationPagePresenter(view), ActivationPasswordContract.ActivationPasswordPresenter {

    /**
     * Page settings for the account-login type; each text used from it falls back to a fixed
     * translation key when null.
     */
    private val activationType: ActivationInfo.ActivationType =
        pageTypeAt(ActivationInfo.Type.AccountLogin.id)

    /**
     * Lazy, so all submits share one SignInResultObserver instance.
     */
    private val signInObserver: ValueObserver<NetworkResult<DsInvitationTokenResponse>> by lazy { SignInResultObserver(this) }

    override fun onViewCreated() {
        view.apply {
            // The button stays disabled until onPasswordChanged sees a non-blank password.
            disableButton()
            hideProgressBar()
            displayPasswordInputHint(
                translate(
                    activationType.passwordPlaceholder
                        ?: "activation.account_login_screen.password_placeholder"
                )
            )
            displayButtonText(
                translate(
                    activationType.loginButtonTitle ?: "activation.account_login_screen.login_button_title"
                )
            )
            displayForgotPasswordText(
                translate(
                    activationType.forgottenPasswordLabel
                        ?: "activation.account_login_screen.forgotten_password_label"
                )
            )
        }
    }

    override fun onForgotPasswordClick() {
        view.showRecoverPasswordFragment(email)
    }

    override
    fun onSubmit() {
        fun tryLogin() {
            // Hiding the button blocks a second submit while the request runs; showLoginError
            // brings it back.
            view.hideButton()
            view.hideForgotPasswordText()
            view.showProgressBar()
            AccountModelProvider.accountDataModel()
                .signIn(
                    email,
                    view.passwordInputValue,
                    brand,
                    scheme
                )
                .observe(view.lifecycleOwner, signInObserver)
        }
        if (ConnectivityChecker.isOnline()) {
            tryLogin()
        } else {
            view.showNoInternetDialog()
        }
    }

    fun showLoginError() {
        view.apply {
            hideProgressBar()
            showButton()
            showForgotPasswordText()
            showErrorOnPasswordInputField(
                translate(
                    activationType.accountLoginWrongPassword
                        ?: "activation.account_login_screen.wrong_password"
                )
            )
        }
    }

    override fun onPasswordChanged() {
        // isBlank treats whitespace-only input as empty, so three spaces keep the button disabled.
        if (!view.passwordInputValue.isBlank()) view.enableButton() else view.disableButton()
    }
}
