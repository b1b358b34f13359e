/*
 * Declares the two sides of the email activation page. The view gives back the email and name
 * inputs and shows their hints, the field errors, the notices HTML, the policies and the next
 * screen. The presenter receives the page's user events: opening the screen, submitting, ticking
 * the policy checkbox and each change of the email or name text.
 */
package common

import android.os.Bundle
import com.prirero.android.legalrequirements.data.LegalRequirement
import shared.ActivationPageContract

/** The email page: the app mails a PIN (or a link) to the address entered. */
interface ActivationEmailContract {

    interface ActivationEmailView : ActivationPageContract.View {
        fun getEmailInputValue(): String
        fun getFirstNameInputValue(): String
        fun getLastNameInputValue(): String
        fun displayEmailInputHint(emailInputHint: String?)
        fun displayEmailInputDescription(emailInputDescription: String?)
        fun displayFirstNameInputHint(text: String?)
        fun displayLastNameInputHint(text: String?)
        fun displayFirstNameField()
        fun displayLastNameField()
        fun showErrorOnTextInputField(errorMessage: String)
        fun showNoticesHtml(html: String)
        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
        fun showActivationSuccess(bundle: Bundle)
        fun showActivationForm(bundle: Bundle)
    }

    /**
     * Extends the shared page presenter, so an implementation must also provide that contract's
     * members.
     */
    interface ActivationEmailPresenter : ActivationPageContract.Presenter {
        fun initEmailLoginScreen()
        fun onSubmitClicked()
        fun onPolicyCheckBoxClicked()
        fun onEmailTextChanged(text: String)
        fun onFirstNameTextChanged(text: String)
        fun onLastNameTextChanged(text: String)
    }
}
