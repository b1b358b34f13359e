package app

import android.os.Bundle
import com.prirero.android.models.ActivationInfo

class AccountLoginPresenter(
    @JvmField var view: AccountLoginContract.View,
    analyticsTracker: AnalyticsTracker = AnalyticsTrackerProvider.getDefault()
) : BaseActivationPresenter(view, analyticsTracker), AccountLoginContract.Presenter {

    // Activation by Account Login
    private val activationType = findActivationType(ActivationInfo.Type.AccountLogin.id)

    /**
     * Each label uses the activation type's own key when it is set, otherwise a default
     * localization key.
     */
    override fun initView() {
        view.displayTitleText(localize(activationType.title ?: "activation.account_login_screen.title"))
        view.displayDescriptionText(localize(activationType.emailDescription
                ?: "activation.account_login_screen.email_description"))
        view.displayButtonText(localize(activationType.magicLinkTitle
                ?: "activation.account_login_screen.magic_link_title"))
        view.displayLoginManuallyText(localize(activationType.manualLogin
                ?: "activation.account_login_screen.manual_login"))
        view.enableButton()
    }

    /**
     * These extras configure the email fragment. is_account_activation flags it as part of the
     * account login flow.
     */
    override fun showEmailActivation() {
        val data = Bundle()
        data.putBoolean("is_account_activation", true)
        data.putString("email_hint", localize(activationType.emailPlaceholder
                ?: "activation.account_login_screen.email_placeholder"))
        data.putString("email_description", localize(activationType.emailPlaceholder
                ?: "activation.account_login_screen.magic_link_hint"))
        data.putString("fname_hint", localize(activationType.fnamePlaceholder
                ?: "activation.account_login_screen.fname_placeholder"))
        data.putString("lname_hint", localize(activationType.lnamePlaceholder
                ?: "activation.account_login_screen.lname_placeholder"))
        view.showActivationEmailFragment(data)
    }

    override fun showManualLogin() {
        view.showActivationAccountLoginFragment()
    }
}
