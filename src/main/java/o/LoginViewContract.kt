/*
 * Declares the view callbacks of a login screen: one interface for the form's hints, the typed
 * email and password, notices and legal requirements, and one for errors, messages and going back.
 */
package o

import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.legalrequirements.data.LegalRequirement

interface LoginViewContract {
    interface LoginFormView : BaseContract.View {
        fun displayEmailInputHint(text: String)

        fun displayPasswordInputHint(text: String)

        fun getEmailInputValue(): String

        fun getPasswordInputValue(): String

        /**
         * The activation argument may be null, while the id may not.
         */
        fun activateWithActivationPlus(activationId: String, activation: NodeInfo.ActivationPlus?)

        fun showNoticesHtml(htmlStrings: String?)

        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
    }

    interface ErrorView : BaseContract.Component {

        fun showError(displayName: String)

        fun clearErrors()

        fun navigateBack()

        fun showMessage(message: String)
    }
}
