package common

import com.prirero.android.models.ActivationInfo
import shared.ActivationPagePresenter
import shared.ActivationPagePresenter.ActivationState

/**
 * The single sign-on page: its texts and policies come from the login configuration's "sso" page,
 * and the button opens the page's endpoint, the identity provider's sign-in, which comes back to
 * the app with an activation link.
 */
class SsoActivationPresenter(private val view: SsoActivation.View) : ActivationPagePresenter(view), SsoActivation.Presenter {
    private val activationType = ActivationState.pageTypeAt(ActivationInfo.Type.Sso.id)

    override fun start() {
        super.start()
        view.displayTitleText(translate(activationType.title ?: "activation.sso_login_screen.title"))
        view.displayDescriptionText(translate(activationType.text ?: "activation.sso_login_screen.text"))
        view.displayButtonText(translate(activationType.loginButtonTitle ?: "instantiation.continue_button_title"))
        activationType.noticesHtml?.takeIf { it.isNotEmpty() }?.let {
            view.showNoticesHtml(TemplateRenderer.render(it, ActivationState.activationInfo().i18n))
        }
        // With policies to accept, the button waits for them
        if (ActivationState.getLegalRequirements().isNotEmpty()) {
            view.addPrireRoPolicies(ActivationState.getLegalRequirements())
        }
        onPolicyCheckBoxClicked()
    }

    override fun onPolicyCheckBoxClicked() {
        if (ActivationState.allAccepted()) view.enableButton() else view.disableButton()
    }

    override fun onButtonClicked() {
        ActivationState.acceptedLegalIds()
        view.openActivationUrl(activationType.endpoint)
    }
}
