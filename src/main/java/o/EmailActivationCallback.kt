/*
 * Runs the email activation request for one ActivationEmailPresenterImpl and turns the outcome
 * into navigation on that presenter's view. On success it picks one of three routes: the account
 * confirmation, the extra form when response.form is non-empty, or the standard confirmation. Each
 * route first restores the button and hides progress. Errors run the base handling and then hand
 * back to the presenter, with a dialog only for back-end errors. It reads presenter.activationType
 * and isAccountActivation, so the presenter's initEmailLoginScreen must already have run.
 */
package o

import com.prirero.android.activation.data.DsEmailActivationResponse
import com.prirero.android.tasks.BackEndTask
import java.util.HashMap
import common.ActivationEmailPresenterImpl as ActivationPagePresenter

internal class EmailActivationCallback(private val presenter: ActivationPagePresenter)
    : EmailActivationTask() {

    override fun onSuccess(result: Any?) {
        // The cast throws ClassCastException for any other type and a NullPointerException-style
        // TypeCastException for null.
        val response = result as DsEmailActivationResponse
        val presenter = this.presenter
        // Account activation wins even when the response carries form fields.
        if (presenter.isAccountActivation) {
            // Each text uses the activation type's value or else an account_login_screen
            // translation key; the entered email, the response token and an empty form-values map
            // go into the same bundle.
            val bundle = ActivationPagePresenter.createBundle().apply {
                val activationType = presenter.activationType
                putString("title", presenter.translate(activationType.confirmationTitle ?: "activation.account_login_screen.confirmation_title"))
                putString("message", presenter.translate(activationType.confirmationText ?: "activation.account_login_screen.confirmation_text"))
                putString("user_email", presenter.view.getEmailInputValue())
                putString("button_text", presenter.translate(activationType.confirmationOpenEmailButton ?: "activation.account_login_screen.confirmation_open_email_button"))
                putString("question_text", presenter.translate(activationType.confirmationSecondaryText ?: "activation.account_login_screen.confirmation_secondary_text"))
                putString("resend_text", presenter.translate(activationType.confirmationSecondaryButtonTitle ?: "activation.account_login_screen.confirmation_secondary_button_title"))
                putBoolean("is_account_activation", true)
                putString("temporary_pin_token", response.token)
                putSerializable("form_values_arg", HashMap<String, Any>())
            }
            presenter.view.showButton()
            presenter.view.hideProgressBar()
            presenter.view.showActivationSuccess(bundle)
        } else if (response.form.size > 0) {
            val userEmail = presenter.view.getEmailInputValue()
            val bundle = ActivationPagePresenter.createBundle().apply {
                putParcelable("email_activation_response_arg", response)
                putSerializable("email_user_arg", userEmail)
            }
            presenter.view.showButton()
            presenter.view.hideProgressBar()
            presenter.view.showActivationForm(bundle)
        } else {
            // Uses the same keys as the account branch, but with email_login_screen fallback keys
            // and is_account_activation false.
            val bundle = ActivationPagePresenter.createBundle().apply {
                val activationType = presenter.activationType
                putString("title", presenter.translate(activationType.confirmationTitle ?: "activation.email_login_screen.confirmation_title"))
                putString("message", presenter.translate(activationType.confirmationText ?: "activation.email_login_screen.confirmation_text"))
                putString("user_email", presenter.view.getEmailInputValue())
                putString("button_text", presenter.translate(activationType.confirmationOpenEmailButton ?: "activation.email_login_screen.confirmation_open_email_button"))
                putString("question_text", presenter.translate(activationType.confirmationSecondaryText ?: "activation.email_login_screen.confirmation_secondary_text"))
                putString("resend_text", presenter.translate(activationType.confirmationSecondaryButtonTitle ?: "activation.email_login_screen.confirmation_secondary_button_title"))
                putBoolean("is_account_activation", false)
                putString("temporary_pin_token", response.token)
                putSerializable("form_values_arg", HashMap<String, Any>())
            }
            presenter.view.showButton()
            presenter.view.hideProgressBar()
            presenter.view.showActivationSuccess(bundle)
        }
    }

    override fun onError(e: Throwable) {
        // After the base handling, onEmailRequestDone calls handleResult with null, so no dialog
        // appears but the button comes back.
        super.onError(e)
        ActivationPagePresenter.onEmailRequestDone(presenter)
    }

    override fun onBackEndError(e: BackEndTask.BackEndException) {
        // handleResult shows the exception's code and message in a dialog, then restores the
        // button and hides progress.
        super.onBackEndError(e)
        presenter.handleResult(e)
    }
}
