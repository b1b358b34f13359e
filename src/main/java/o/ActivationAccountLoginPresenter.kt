/*
 * Drives the account-login activation page. Start sets up legal policies, the email hint, the
 * button text and the notices. Input and policy callbacks then keep the continue button enabled
 * only when the email is non-blank and any required consent is given. A click checks connectivity
 * and the email's shape, swaps the button for a progress bar, and observes the existence check. It
 * observes through one lazily created AccountExistsObserver, which later restores the button and
 * picks the next screen.
 */
package o

import androidx.lifecycle.map
import com.prirero.android.models.ActivationInfo
import common.NetworkInfo as NetworkUtils
import common.TemplateRenderer
import shared.ActivationPagePresenter

class ActivationAccountLoginPresenter(
  private val scheme: String,
  val view: ActivationAccountLoginContract.View,
) : ActivationPagePresenter(view), ActivationAccountLoginContract.Presenter {
  /**
   * Lazy so the observer is built on the first click and the same instance is reused for the
   * result of every later click.
   */
  private val accountExistsObserver = lazy {
    AccountExistsObserver(this)
  }
  private val activationType = pageTypeAt(ActivationInfo.Type.AccountLogin.id)

  override fun start() {
    if (activationType.requireLegalConsent) {
      loadLegalRequirements()

      // Read after loadLegalRequirements so the list reflects what it loaded, and policies are
      // added only when the list is non-empty.
      if (ActivationState.getLegalRequirements().isNotEmpty()) {
        view.addPrireRoPolicies(ActivationState.getLegalRequirements())
      }
    }
    view.hideProgressBar()
    view.showButton()
    // Starts disabled because the email field is blank at this point, and updateButtonState
    // enables it once input and consent allow.
    view.disableButton()


    val emailHint = activationType.emailPlaceholder
      ?: "activation.account_login_screen.email_placeholder"
    view.displayEmailInputHint(translate(emailHint))
    view.displayButtonText(translate("general.continue"))

    activationType.noticesHtml
      ?.takeIf { it.isNotEmpty() }
      ?.let {
        val i18n = ActivationState.activationInfo().i18n
        view.showNoticesHtml(TemplateRenderer.render(it, i18n))
      }
  }

  override fun onPolicyChecked() {
    updateButtonState()
  }

  override fun onLoginClicked() {
    val email = view.getEmailInputValue()

    if (NetworkUtils.isOnline()) {
      // The only check is the presence of "@": "a@b" proceeds to the request, while "ab" shows the
      // invalid-email error.
      if (!email.contains("@")) {
        view.showErrorOnEmailInputField(translate("account.email.invalid"))
      } else {
        view.hideButton()
        view.showProgressBar()
        AccountModelProvider.accountDataModel()
          .checkExists(email, scheme, brand)
          .map { result -> Pair(email, result) }
          .observe(view.lifecycleOwner, accountExistsObserver.value)
      }
    } else {
      view.showNoInternetDialog()
    }
  }

  override fun onManualLoginClicked() {
    view.hideProgressBar()
    view.showButton()
  }

  override fun onEmailChanged(email: String) {
    updateButtonState()
  }

  private fun updateButtonState() {
    val isEmailEmpty = view.getEmailInputValue().isBlank()
    // When consent is not required this is false whatever has been accepted, so only a blank email
    // can disable the button.
    val isLegalConsentDeclined = activationType.requireLegalConsent && !ActivationState.allAccepted()

    if (isEmailEmpty || isLegalConsentDeclined) {
      view.disableButton()
    } else {
      view.enableButton()
    }
  }
}
