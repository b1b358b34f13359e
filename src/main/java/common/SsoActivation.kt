/*
 * Both sides declare onPolicyCheckBoxClicked: a checkbox tap in the view reaches the presenter,
 * which enables or disables the button.
 */
package common

import com.prirero.android.legalrequirements.data.LegalRequirement
import shared.ActivationPageContract

/** Contract between the single sign-on activation page and its presenter. */
interface SsoActivation {
    interface View : ActivationPageContract.View {
        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
        fun onPolicyCheckBoxClicked()
        fun showNoticesHtml(html: String)
        /**
         * endPoint may be null, because the presenter passes its page's endpoint as is.
         */
        fun openActivationUrl(endPoint: String?)
    }

    interface Presenter : ActivationPageContract.Presenter {
        fun onButtonClicked()
        fun onPolicyCheckBoxClicked()
    }
}
