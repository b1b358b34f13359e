/*
 * Pairs the sign-up view, which supplies both password fields and displays hints, match state,
 * policies, notices, errors and success, with the presenter that ActivationAccountCreatePresenter
 * implements.
 */
package core

import android.os.Bundle
import com.prirero.android.legalrequirements.data.LegalRequirement
import shared.ActivationPageContract

/** The account page's sign-up step: a new account's password, typed twice. */
interface AccountCreateContract {

    interface View : ActivationPageContract.PasswordStrengthView {
        /**
         * ActivationAccountCreatePresenter reads the password from here both in validate and on
         * submit, rather than using the value passed to onPasswordChanged.
         */
        fun getPasswordInputValue(): String
        fun getPasswordConfirmationInputValue(): String
        fun displayPasswordInputHint(passwordInputHint: String)
        fun displayPasswordConfirmationInputHint(passwordConfirmationInputHint: String)
        fun displayPasswordConfirmMatch(message: String)
        fun displayPasswordConfirmNotMatch(message: String)
        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
        fun showNoticesHtml(html: String)
        fun showErrorDialog(title: String, message: String, buttonText: String)
        fun showActivationSuccess(bundle: Bundle)
    }

    interface Presenter : ActivationPageContract.Presenter {
        fun onViewCreated()
        fun onCreateAccountClicked()
        fun onPasswordChanged(password: String)
        fun onConfirmationChanged(text: String)
        fun onPolicyChecked()
        fun onRetry()
        /**
         * The presenter ignores value, null included, and only revalidates.
         */
        fun onEditorAction(value: Int?)
    }
}
