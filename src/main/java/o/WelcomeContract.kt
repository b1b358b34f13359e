/*
 * Declares the landing page's two sides. The View, built on the activation page's view, is driven
 * by the presenter and sets footer labels, the universal-app label and image, a scan icon and an
 * open-source dialog. The Presenter receives the view's clicks.
 */
package o

import com.prirero.android.models.ActivationInfo
import shared.ActivationPageContract

/**
 * Contract between the landing page (LandingPageFragment) and WelcomePresenter.
 */
interface WelcomeContract {

    interface View : ActivationPageContract.View {
        /**
         * All three footer setters accept null as well as text.
         */
        fun setLeftFooterLabel(text: String?)
        fun setCenterFooterLabel(text: String?)
        fun setRightFooterLabel(text: String?)
        fun showUniversalAppLabel()
        fun hideUniversalAppLabel()
        fun setUniversalAppLabel(label: String)
        fun showFossLibraryLabel()
        fun hideFossLibraryLabel()
        /**
         * Both intent builders take a whole footer, one for mail and one for Custom Tabs.
         */
        fun createMailIntent(footer: ActivationInfo.Footer)
        fun createCustomTabsIntent(footer: ActivationInfo.Footer)
        fun showUniversalAppImage()
        fun themeUniversalAppImageBackgroundColor()
        fun showDefaultAppImage()
        fun showScanIcon()
        fun hideScanIcon()
        fun showOpenSourceDialog()
    }

    interface Presenter : ActivationPageContract.Presenter {
        fun setUpView()
        fun onContinueClicked()
        fun onLeftFooterClicked()
        fun onRightFooterClicked()
        fun onFossLabelClicked()
        fun onUniversalLoginClicked()
        fun onScanClicked()
    }
}
