/*
 * Drives the email activation screen: initEmailLoginScreen fills the view's hints, the optional
 * name fields, the button label and the notices, then leaves the button visible but disabled. For
 * account activation the texts come untranslated from the arguments bundle; otherwise they come
 * from translated activation-type fields with fixed fallback keys. Every text change and policy
 * click recomputes the continue button from the email, the names and
 * ActivationState.allAccepted(). On submit, input without "@" goes to the legal requirements
 * manager as a code, while an email starts EmailActivationCallback, which reports back through
 * handleResult or onEmailRequestDone. initEmailLoginScreen must run first, because it sets the
 * lateinit activationType that the callback reads.
 */
package common

import android.os.Bundle
import com.prirero.android.models.ActivationInfo
import com.prirero.android.tasks.BackEndTask
import o.EmailActivationCallback
import common.ActivationCodes as ShortCodes
import shared.ActivationPagePresenter

class ActivationEmailPresenterImpl(
    private val arguments: Bundle?,
    val view: ActivationEmailContract.ActivationEmailView
) : ActivationPagePresenter(view), ActivationEmailContract.ActivationEmailPresenter {

    /**
     * Set only by initEmailLoginScreen; reading it earlier, as EmailActivationCallback.onSuccess
     * does, throws UninitializedPropertyAccessException.
     */
    internal lateinit var activationType: ActivationInfo.ActivationType
    /**
     * Read by EmailActivationCallback to choose the account or the standard confirmation texts.
     */
    internal var isAccountActivation = false

    override fun initEmailLoginScreen() {
        applyTheme()
        val prireroPolicies = ActivationState.getLegalRequirements()
        if (prireroPolicies.isNotEmpty()) {
            view.addPrireRoPolicies(prireroPolicies)
        }
        // A null bundle means standard activation, and getBoolean returns false when the key is
        // absent.
        isAccountActivation = if (arguments == null) false else arguments.getBoolean("is_account_activation")

        // The account path shows argument strings as they are, untranslated, while the standard
        // path translates activation-type fields.
        if (isAccountActivation) {
            activationType = pageTypeAt(ActivationInfo.Type.AccountLogin.id)
            view.displayEmailInputHint(arguments?.getString("email_hint"))
            view.displayEmailInputDescription(arguments?.getString("email_description"))
            // Name hints are set only when non-unique emails are allowed, because only then does
            // areRequiredNamesProvided demand names.
            if (ActivationState.activationInfo().allowNonUniqueEmail) {
                view.displayFirstNameInputHint(arguments?.getString("fname_hint"))
                view.displayLastNameInputHint(arguments?.getString("lname_hint"))
            }
        } else {
            activationType = pageTypeAt(ActivationInfo.Type.Standard.id)
            view.displayEmailInputHint(
                translate(
                    activationType.placeholder
                        ?: "activation.email_login_screen.placeholder"
                )
            )
            view.displayEmailInputDescription(
                translate(
                    activationType.hint
                        ?: "activation.email_login_screen.hint"
                )
            )
            if (ActivationState.activationInfo().allowNonUniqueEmail) {
                view.displayFirstNameInputHint(
                    translate(
                        activationType.fnamePlaceholder
                            ?: "activation.email_login_screen.fname_placeholder"
                    )
                )
                view.displayLastNameInputHint(
                    translate(
                        activationType.lnamePlaceholder
                            ?: "activation.email_login_screen.lname_placeholder"
                    )
                )
            }
        }
        // The name fields appear only in that same mode, whichever activation path was taken.
        if (ActivationState.activationInfo().allowNonUniqueEmail) {
            view.displayFirstNameField()
            view.displayLastNameField()
        }
        view.displayButtonText(
            translate(
                activationType.continueLabel
                    ?: "instantiation.continue_button_title"
            )
        )

        // The button starts disabled; updateContinueButton enables it once the email, the names
        // and the policies pass.
        view.hideProgressBar()
        view.showButton()
        view.disableButton()
        val notices = activationType.noticesHtml
        // Null or empty notices show nothing; otherwise the HTML is rendered with the activation
        // info's i18n data.
        if (notices?.isNotEmpty() == true) {
            view.showNoticesHtml(TemplateRenderer.render(notices, ActivationState.activationInfo().i18n))
        }
    }

    override fun onPolicyCheckBoxClicked() {
        updateContinueButton()
    }

    override fun onSubmitClicked() {
        // Blank names become null, so input such as "  " counts as missing.
        var firstName: String? = view.getFirstNameInputValue()
        if (firstName?.isBlank() == true) {
            firstName = null
        }
        var lastName: String? = view.getLastNameInputValue()
        if (lastName?.isBlank() == true) {
            lastName = null
        }
        val areNamesValid = areRequiredNamesProvided(firstName, lastName)
        ActivationState.acceptedLegalIds()

        val providedValue = view.getEmailInputValue()
        // Input without "@" is treated as a code: it is cleaned with ShortCodes.clean and the
        // legal requirements for the brand are fetched, with LegalCallback given the raw value;
        // the email path below is skipped.
        if (!providedValue.contains("@")) {
            // User provided a code.

            app.Injection.legalRequirementsManager.getLegalRequirementsForBrandAndShortCode(
                brand, ShortCodes.clean(providedValue),
                LegalCallback(this, providedValue),
                "ActivationPagePresenter"
            )
            return
        }

        val userEmail = view.getEmailInputValue()
        if (userEmail.isBlank()) {
            view.showErrorOnTextInputField("This field cannot be empty")
        } else if (!userEmail.contains("@")) {
            view.showErrorOnTextInputField(translate("account.email.invalid"))
        } else if (areNamesValid) {
            // The button stays hidden and progress stays shown until EmailActivationCallback
            // restores them, which it does in every outcome.
            view.hideButton()
            view.showProgressBar()
            EmailActivationCallback(this).execute(providedValue, brand, firstName, lastName)

        }
    }

    /**
     * Receives an exception on back-end errors and null from onEmailRequestDone; only non-null
     * shows a dialog, and the button and progress are restored in both cases.
     */
    fun handleResult(e: BackEndTask.BackEndException?) {
        if (e != null) {
            view.showBackEndErrorDialog(e.code, e.message)
        }
        view.showButton()
        view.hideProgressBar()
    }

    override fun onEmailTextChanged(text: String) {
        updateContinueButton()
    }

    override fun onFirstNameTextChanged(text: String) {
        updateContinueButton()
    }

    override fun onLastNameTextChanged(text: String) {
        updateContinueButton()
    }

    private fun updateContinueButton() {
        var firstName: String? = view.getFirstNameInputValue()
        if (firstName?.isBlank() == true) {
            firstName = null
        }
        var lastName: String? = view.getLastNameInputValue()
        if (lastName?.isBlank() == true) {
            lastName = null
        }
        val areNamesValid = areRequiredNamesProvided(firstName, lastName)
        if (view.getEmailInputValue().isNotBlank() && ActivationState.allAccepted() && areNamesValid)
            view.enableButton()
        else
            view.disableButton()
    }

    /**
     * When non-unique emails are allowed, both names must be non-blank; otherwise the names are
     * ignored and the result is true.
     */
    private fun areRequiredNamesProvided(firstName: String?, lastName: String?): Boolean {
        return if (ActivationState.activationInfo().allowNonUniqueEmail) {
            !(firstName.isNullOrBlank() || lastName.isNullOrBlank())
        } else {
            true
        }
    }

    companion object {

        fun createBundle() = Bundle()

        /**
         * Lets EmailActivationCallback.onError restore the button without showing an error dialog.
         */
        fun onEmailRequestDone(presenter: ActivationEmailPresenterImpl) {
            presenter.handleResult(null)
        }
    }


}
