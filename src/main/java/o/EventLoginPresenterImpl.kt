/*
 * Presenter for an email-and-code login page that checks legal requirements before activating.
 * start fills the texts from the page type, falling back to default keys, and shows any policies
 * or notices. The login button stays disabled until updateButtonState finds both inputs non-blank
 * and every policy accepted. onLoginClicked fetches legal requirements for the brand and code, and
 * LegalCallback routes the outcome. Found requirements open a policy dialog whose accept path
 * calls activate. If no requirements exist, activate runs directly. A failed fetch shows an error.
 */
package o

import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.legalrequirements.LegalRequirementsManager
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo
import common.ActivationCodes as ShortCodes
import common.NetworkInfo as NetworkUtils
import common.TemplateRenderer
import kotlinx.coroutines.launch
import shared.ActivationPageContract
import shared.ActivationPagePresenter

/**
 * The presenter to handle communicating between the model interactor and the activation view
 */
class EventLoginPresenterImpl @JvmOverloads constructor(
    val view: EventLoginContract.EventLoginView,
    private val legalRequirementsManager: LegalRequirementsManager = app.Injection.legalRequirementsManager
) : ActivationPagePresenter(view), EventLoginContract.EventLoginPresenter {
    val activationType = pageTypeAt(ActivationInfo.Type.StandardPlus.id)


    override fun start() {
        super.start()
        with(ActivationState) {
            if (!getLegalRequirements().isEmpty()) {
                view.addPrireRoPolicies(getLegalRequirements())
            }
            view.displayTitleText(translate(activationType.title ?: "activation.event_login_screen.title"))
            view.displayDescriptionText(translate(activationType.text ?: "activation.event_login_screen.text"))
            view.displayEmailInputHint(translate(activationType.emailPlaceholder ?: "activation.event_login_screen.email_placeholder"))
            view.displayPasswordInputHint(translate(activationType.passwordPlaceholder ?: "activation.event_login_screen.password_placeholder"))
            view.displayButtonText(translate(activationType.loginButtonTitle ?: "activation.event_login_screen.login_button_title"))
            view.hideProgressBar()
            view.disableButton()
            // Only show notices when there are some
            activationType.noticesHtml?.takeIf { it.isNotEmpty() }?.let { noticesHtml ->
                view.showNoticesHtml(TemplateRenderer.render(noticesHtml, activationInfo().i18n))
            }
        }
    }

    override fun onPolicyChecked() {
        updateButtonState()
    }

    override fun onLoginClicked() {
        if (NetworkUtils.isOnline()) {
            view.hideButton()
            view.showProgressBar()
            ActivationState.acceptedLegalIds()
            with(view) {
                val password = passwordInputValue
                // Only the lookup uses the cleaned code, while LegalCallback keeps the raw
                // password for the dialog and activation.
                legalRequirementsManager.getLegalRequirementsForBrandAndShortCode(
                    brand,
                    ShortCodes.clean(password),
                    LegalCallback(this@EventLoginPresenterImpl, password),
                    "ActivationPagePresenter"
                )
            }
        } else {
            // When offline, the request is skipped and the button is shown again so the user can
            // retry.
            view.showNoInternetDialog()
            view.hideProgressBar()
            view.showButton()
        }
    }

    /**
     * Activates through the view with the entered email and the given password
     * @param password String
     */
    fun activate(password: String) {
        // launch returns at once, so activate does not wait for activation to finish.
        AppDeps.appScope.launch {
            // The email is read when the coroutine runs, paired with the page type's paxField.
            val activationInfo = NodeInfo.ActivationPlus(activationType.paxField, view.emailInputValue)
            view.activateWithActivationPlus(password, activationInfo)
        }
    }

    override fun onEventPolicyAccepted(password: String) {
        activate(password)
    }

    override fun onEventPolicyDeclined() {
        view.hideProgressBar()
        view.showButton()
    }

    /**
     * Cancelling a reopen restores the view exactly as declining the policy does.
     */
    override fun onReopenCancelled() = onEventPolicyDeclined()


    /**
     * Enable button if all inputs are valid.
     */
    private fun updateButtonState() {
        // For example, a filled email with a password of "  " keeps the button disabled.
        if (!view.emailInputValue.isBlank() && !view.passwordInputValue.isBlank() && ActivationState.allAccepted()) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    /**
     * The argument is ignored, and the state is recomputed from the view's current values.
     */
    override fun onPasswordChanged(eventCode: String) {
        updateButtonState()
    }

    override fun onEmailChanged(emailText: String) {
        updateButtonState()
    }

    /**
     * The callback class which handles response events for fetching legal requirements.
     * @property presenter
     * @property password
     */
    private class LegalCallback(val presenter: EventLoginPresenterImpl, val password: String) : LegalRequirementsManager.LoadLegalRequirementsCallback {
        /**
         * Shows the policy dialog, and its accept or decline comes back through
         * onEventPolicyAccepted or onEventPolicyDeclined.
         */
        override fun onDownloadSuccess(legalRequirements: ArrayList<LegalRequirement>) {
            presenter.view.showEventPolicyDialog(password, legalRequirements)
        }

        override fun onDownloadFailed(e: Throwable) {
            // After logging, the error is shown through the view.
            AppLog.error(e.toString())
            ActivationPageContract.View.showError(presenter.view, 1721)
        }

        override fun onDownloadMissing() {
            // With no requirements to accept, activation goes ahead without showing the dialog.
            presenter.activate(password)
        }
    }
}
