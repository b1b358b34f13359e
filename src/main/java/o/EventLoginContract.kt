/*
 * Declares the event login page's view and presenter, each extending the shared activation page
 * contract. The presenter is told of input edits, the login click and the policy dialog's outcome.
 * The view exposes the current inputs, shows hints, notices and policies, and finally activates.
 */
package o

import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.legalrequirements.data.LegalRequirement
import shared.ActivationPageContract

/** The code page (ActivationEventLoginFragment): an email and the event's activation code. */
interface EventLoginContract {

    interface EventLoginView : ActivationPageContract.View {
        val emailInputValue: String
        val passwordInputValue: String
        fun displayEmailInputHint(emailInputHint: String)
        fun displayPasswordInputHint(passwordInputHint: String)
        fun showNoticesHtml(html: String)
        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
        /**
         * EventLoginPresenterImpl passes the entered password as the code, with an ActivationPlus
         * made from the type's pax field and the email.
         */
        fun activateWithActivationPlus(activationCode: String, activationPlus: NodeInfo.ActivationPlus)
    }

    interface EventLoginPresenter : ActivationPageContract.Presenter {
        fun onLoginClicked()
        fun onEmailChanged(emailText: String)
        fun onPasswordChanged(eventCode: String)
        fun onPolicyChecked()
        fun onReopenCancelled()
        fun onEventPolicyAccepted(password: String)
        fun onEventPolicyDeclined()
    }
}
