/*
 * Splits the email step between a View, which supplies the typed email and shows its hint, errors,
 * notices and policies, and a Presenter, which reacts to email edits, policy checks and the login
 * clicks.
 */
package o

import com.prirero.android.legalrequirements.data.LegalRequirement
import shared.ActivationPageContract

/** The account page's email step: the app asks the backend whether the account exists. */
interface ActivationAccountLoginContract {

    interface View : ActivationPageContract.View {
        fun getEmailInputValue(): String
        fun displayEmailInputHint(emailInputHint: String)
        fun showErrorOnEmailInputField(errorMessage: String)
        fun showNoticesHtml(html: String)
        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
        fun showExistingAccount(email: String)
        fun showNewAccount(email: String)
    }

    interface Presenter : ActivationPageContract.Presenter {
        fun onLoginClicked()
        /**
         * Called on each edit, so the presenter can check again whether the button may be enabled.
         */
        fun onEmailChanged(email: String)
        fun onPolicyChecked()
        fun onManualLoginClicked()
    }
}
