/*
 * Thin wrappers that forward each call unchanged to the platform ViewStructure and AutofillValue
 * autofill APIs.
 */
package common

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillHelper {
    /**
     * Marks the structure as the virtual child virtualId under the parent autofill id.
     */
    fun setAutofillId(structure: ViewStructure, parent: AutofillId, virtualId: Int) {
        structure.setAutofillId(parent, virtualId)
    }

    fun getAutofillId(structure: ViewStructure): AutofillId? {
        return structure.autofillId
    }

    fun setAutofillType(info: ViewStructure, type: Int) {
        info.setAutofillType(type)
    }

    fun setAutofillHints(structure: ViewStructure, value: Array<String>) {
        structure.setAutofillHints(value)
    }

    fun isText(value: AutofillValue): Boolean {
        return value.isText
    }

    fun isDate(value: AutofillValue): Boolean {
        return value.isDate
    }

    fun isList(value: AutofillValue): Boolean {
        return value.isList
    }

    fun isToggle(value: AutofillValue): Boolean {
        return value.isToggle
    }

    /**
     * AutofillValue.getTextValue throws when the value is not text, so check isText first.
     */
    fun getTextValue(value: AutofillValue): CharSequence {
        return value.textValue
    }
}
