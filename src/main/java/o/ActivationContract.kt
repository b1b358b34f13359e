/*
 * Declares the activation form's view and presenter. The view builds text and spinner fields by
 * id, reads entered values back by tag, shows per-field errors, notices and policies, and records
 * install events. The presenter handles submit, button and policy checkbox clicks.
 */
package o

import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo

import java.util.ArrayList

/**
 * Contract between the activation view and its presenter
 */
interface ActivationContract {

    interface Presenter : BaseContract.Presenter {
        fun submit()

        fun onButtonClicked()

        fun onPolicyCheckBoxClicked()
    }

    interface View : BaseContract.View {
        /**
         * Each field gets its own error message when it is added, so later validation only has to
         * choose which field to flag.
         */
        fun addTextInputField(type: ActivationInfo.Field.FieldType, fieldId: String, errorMessage: String)
        fun addSpinnerInputField(fieldId: String, numbers: List<ActivationInfo.Value>, errorMessage: String)
        fun showNoticesHtml(noticesHtml: String)
        fun getValueFromViewWithTag(tag: String): String
        fun showErrorOnTextInputFieldWithTag(tag: String, message: String)
        fun installEvent(formId: String)
        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)

        /** A failed call's HTTP status, shown as the page's back-end error. */
        fun showHttpError(httpCode: Int) = showBackEndErrorDialog(httpCode, null)
    }
}
