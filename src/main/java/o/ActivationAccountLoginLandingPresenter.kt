/*
 * Drives the landing screen of the account-login activation. start fills the title, description,
 * magic-link button and manual-login labels from the AccountLogin page type, falling back to fixed
 * keys, and enables the button. The magic-link click opens the email fragment with its hints
 * packed in a Bundle. The manual click switches to the account login fragment instead.
 */
package o

import android.os.Bundle
import com.prirero.android.models.ActivationInfo
import shared.ActivationPagePresenter

class ActivationAccountLoginLandingPresenter(
    @JvmField var view: ActivationAccountLoginLandingContract.View
) : ActivationPagePresenter(view), ActivationAccountLoginLandingContract.Presenter {

    // Activation by Account Login
    private val activationType = pageTypeAt(ActivationInfo.Type.AccountLogin.id)

    /**
     * Each label uses the activation type's own key when it is set, otherwise a default
     * localization key.
     */
    override fun start() {
        view.displayTitleText(translate(activationType.title ?: "activation.account_login_screen.title"))
        view.displayDescriptionText(translate(activationType.emailDescription
                ?: "activation.account_login_screen.email_description"))
        view.displayButtonText(translate(activationType.magicLinkTitle
                ?: "activation.account_login_screen.magic_link_title"))
        view.displayLoginManuallyText(translate(activationType.manualLogin
                ?: "activation.account_login_screen.manual_login"))
        // The button is enabled at once, because this screen has no input to check before the user
        // continues.
        view.enableButton()
    }

    /**
     * These extras configure the email fragment. is_account_activation flags it as part of the
     * account login flow.
     */
    override fun onLoginClicked() {
        val data = Bundle()
        data.putBoolean("is_account_activation", true)
        data.putString("email_hint", translate(activationType.emailPlaceholder
                ?: "activation.account_login_screen.email_placeholder"))
        // Unlike the other extras, the description has no page-type value here and always uses the
        // magic-link hint key.
        data.putString("email_description", translate("activation.account_login_screen.magic_link_hint"))
        data.putString("fname_hint", translate(activationType.fnamePlaceholder
                ?: "activation.account_login_screen.fname_placeholder"))
        data.putString("lname_hint", translate(activationType.lnamePlaceholder
                ?: "activation.account_login_screen.lname_placeholder"))
        view.showActivationEmailFragment(data)
    }

    override fun onLoginManuallyClicked() {
        // No extras are passed, so the login fragment sets itself up from the page type alone.
        view.showActivationAccountLoginFragment()
    }
}
