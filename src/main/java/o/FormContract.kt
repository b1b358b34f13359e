package o

import android.os.Bundle
import com.prirero.android.models.ActivationInfo
import shared.ActivationPageContract

/** The email page's extra-form step: the page that shows the answer's form fields, and its presenter. */
interface FormContract {
    interface FormView : ActivationPageContract.View {
        fun addTextInputField(fieldType: ActivationInfo.Field.FieldType, id: String, label: String, placeholder: String)

        fun addSpinnerInputField(id: String, values: List<ActivationInfo.Value>, label: String)

        /** The value of the input tagged [id]; empty when there is none. */
        fun getValueFromViewWithTag(id: String): String

        /** Opens the confirmation page with [bundle]. */
        fun showActivationSuccess(bundle: Bundle)
    }

    interface FormPresenter {
        /** Adds the answer's fields to the page. */
        fun populateForm()

        fun onSubmit()

        /** A field changed: the button is enabled once every required field is filled. */
        fun updateButtonState()
    }
}
