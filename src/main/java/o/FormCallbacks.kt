package o

import shared.ActivationPagePresenter.ActivationState

/** An activation form page's presenter: it shows the form, submits it, and keeps the button in step with it. */
interface FormCallbacks : ActivationContract.Presenter {
    fun showForm()

    fun updateButtonState()

    /** The form may be sent: every policy shown is accepted. */
    fun isFormValid(): Boolean = ActivationState.allAccepted()
}
