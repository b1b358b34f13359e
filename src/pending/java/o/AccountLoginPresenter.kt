package o

import androidx.lifecycle.map
import com.prirero.android.models.ActivationInfo

class AccountLoginPresenter(
  private val source: String,
  val view: AccountLoginContract.AccountLoginView,
  dependencies: AccountLoginDependencies = DependencyProvider.defaultDependencies(),
) : BasePresenter(view, dependencies), AccountLoginContract.AccountLoginListener {
  /**
   * Lazy, so the observer is built on the first continue and the same instance is reused for every
   * later check.
   */
  private val accountExistsObserver = lazy {
    AccountExistsObserver(this)
  }
  private val activationType = findActivationType(ActivationInfo.Type.AccountLogin.id)

  override fun onShow() {
    if (activationType.requireLegalConsent) {
      loadLegalDocuments()

      if (BasePresenter.session.policies.isNotEmpty()) {
        view.addPrireRoPolicies(BasePresenter.session.policies)
      }
    }
    view.hideProgressBar()
    view.showButton()
    // The button starts disabled until updateButtonState sees a non-blank email and any required
    // consent.
    view.disableButton()


    val emailHint = activationType.emailPlaceholder
      ?: "activation.account_login_screen.email_placeholder"
    view.displayEmailInputHint(translateKey(emailHint))
    view.displayButtonText(translateKey("general.continue"))

    activationType.noticesHtml
      ?.takeIf { it.isNotEmpty() }
      ?.let {
        val formatter = noticeFormatter
        val i18n = BasePresenter.session.config().i18n
        view.showNoticesHtml(formatter.format(it, i18n))
      }
  }

  override fun onTextChanged() {
    updateButtonState()
  }

  override fun onContinue() {
    val email = view.getEmailInputValue()

    if (NetworkUtils.isOnline()) {
      // Only the presence of "@" is checked here; any other address format goes to the server.
      if (!email.contains("@")) {
        view.showErrorOnEmailInputField(translateError("account.email.invalid"))
      } else {
        view.hideButton()
        view.showProgressBar()
        ActivationRepository
          .getInstance()
          .checkExists(email, source, requestHeader())
          .map { result -> Pair(email, result) }
          .observe(view.lifecycleOwner, accountExistsObserver.value)
      }
    } else {
      view.showNoInternetDialog()
    }
  }

  override fun onRequestFinished() {
    view.hideProgressBar()
    view.showButton()
  }

  override fun onEmailChanged(email: String) {
    updateButtonState()
  }

  private fun updateButtonState() {
    val isEmailEmpty = view.getEmailInputValue().isBlank()
    // Consent blocks the button only when this activation type requires it.
    val isLegalConsentDeclined = activationType.requireLegalConsent && !hasLegalConsent()

    if (isEmailEmpty || isLegalConsentDeclined) {
      view.disableButton()
    } else {
      view.enableButton()
    }
  }
}
