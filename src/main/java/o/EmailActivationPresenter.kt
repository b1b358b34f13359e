/*
 * Builds a dynamic activation form from an email-activation response passed in the bundle, then
 * validates it and submits it. populateForm must run first. It stores the token and email, records
 * each field by name and asks the view to add one input per field, so later checks can read each
 * input back by that same name as its tag. updateButtonState enables the button only while every
 * non-optional field has non-blank input. On submit, the form values and confirmation texts are
 * packed into a new Bundle and handed to the view.
 */
package o

import android.os.Bundle
import com.prirero.android.activation.data.DsEmailActivationResponse
import com.prirero.android.models.ActivationInfo

class EmailActivationPresenter(var bundle: Bundle?, var view: FormContract.FormView,
                               viewInitializationCoroutineContext: PresenterContext = defaultPresenterContext()) : BasePresenter(view, viewInitializationCoroutineContext), FormContract.FormPresenter {

    /**
     * Set from the response in populateForm and left empty if the bundle or response is missing.
     */
    private var token = ""
    private var userEmail = ""
    private val activationType = ActivationInfo.Type.Standard.id.asActivationType()
    /**
     * Keyed by field name, which is also the view tag each input is read back by.
     */
    private var fields: HashMap<String, ActivationInfo.Field> = HashMap()

    override fun populateForm() {
        bundle?.let { data ->

            val emailActivationResponse: DsEmailActivationResponse? =
                data.getParcelable<DsEmailActivationResponse>("email_activation_response_arg") as? DsEmailActivationResponse

            emailActivationResponse?.let { response ->

                token = response.token
                userEmail = data.getString("email_user_arg", "")

                // FieldComparator sorts the pairs by their Field values, and toMap keeps that
                // order, so the view adds inputs in sorted order.
                val sortedFields = response.form.toList().sortedWith(FieldComparator()).toMap()
                sortedFields.forEach {
                    fields[it.key] = it.value

                    // Select fields become spinners with their options, and every other type
                    // becomes a text input of the parsed kind.
                    if (ActivationInfo.Field.FieldType.fromString(it.value.type) == ActivationInfo.Field.FieldType.Select) {
                        view.addSpinnerInputField(it.key, it.value.values.orEmpty(), it.value.label.orEmpty())

                    } else {
                        view.addTextInputField(ActivationInfo.Field.FieldType.fromString(it.value.type), it.key, it.value.label.orEmpty(),
                                it.value.placeholder.orEmpty())
                    }
                }
                // Starts disabled until updateButtonState finds every required input filled.
                view.disableButton()

                // Each title falls back to a fixed localization key when the activation type
                // supplies none.
                if (response.createAccount) {
                    view.displayTitleText((activationType.emailFormCreateTitle ?: "activation.email_login_screen.email_form_create").localized())
                } else {
                    view.displayTitleText((activationType.emailFormUpdateTitle ?: "activation.email_login_screen.email_form_update").localized())
                }

                view.displayButtonText("general.continue".localized())
            }
        }
    }

    override fun onSubmit() {
        if (isFormValid()) {

            val formValues = HashMap<String, String?>()
            fields.keys.forEach {
                formValues[it] = view.getValueFromViewWithTag(it)
            }

            val bundle = Bundle()
            bundle.putString("title", (activationType.confirmationTitle ?: "activation.email_login_screen.confirmation_title").localized())
            bundle.putString("message", (activationType.confirmationText ?: "activation.email_login_screen.confirmation_text").localized())
            bundle.putString("user_email", userEmail)
            bundle.putString("button_text", (activationType.confirmationOpenEmailButton ?: "activation.email_login_screen.confirmation_open_email_button").localized())
            bundle.putString("question_text", (activationType.confirmationSecondaryText ?: "activation.email_login_screen.confirmation_secondary_text").localized())
            bundle.putString("resend_text", (activationType.confirmationSecondaryButtonTitle ?: "activation.email_login_screen.confirmation_secondary_button_title").localized())
            bundle.putBoolean("is_account_activation", false)
            bundle.putString("temporary_pin_token", token)
            bundle.putSerializable("form_values_arg", formValues)

            view.showButton()
            view.showActivationSuccess(bundle)
        }
    }

    /**
     * Returns false at the first non-optional field with blank input, and true when there are no
     * fields.
     */
    private fun isFormValid(): Boolean {
        fields.forEach {
            val input = view.getValueFromViewWithTag(it.key)
            if (!it.value.optional && input.isBlank()) {
                return false
            }
        }
        return true
    }

    override fun updateButtonState() = if (isFormValid()) view.enableButton() else view.disableButton()
}
