package o

import androidx.compose.runtime.mutableStateOf
import com.prirero.android.attendancescanner.metadata.MetadataParam

/**
 * Holds form values paired with their metadata params and validates them.
 * When [requiredParams] is given, every one of them must be present in the form.
 */
public class FormValidator(
    values: List<Pair<MetadataParam?, String>>,
    private val requiredParams: List<MetadataParam>? = null
) {

    val state = mutableStateOf(values)

    fun updateValue(index: Int, value: String) {
        state.value = state.value.mapIndexed { i, param ->
            if (i == index) {
                param.first to value
            } else {
                param
            }
        }
    }

    fun updateParam(index: Int, param: MetadataParam) {
        state.value = state.value.mapIndexed { i, p ->
            when {
                // A param held by any other row is cleared from it, so each param sits on at most
                // one row.
                p.first == param && i != index -> {
                    null as MetadataParam? to p.second
                }
                i == index -> {
                    param to p.second
                }
                else -> p
            }
        }
    }

    fun isValid() = state.value.all { isParamValid(it.first) } && containsAllRequired()

    /**
     * Only rows with a required param are checked; bad data under an optional param passes.
     */
    fun validateRequired(): Boolean {
        return state.value
            .filter { it.first?.required == true }
            .all { isParamValid(it.first) } && containsAllRequired()
    }

    private fun containsAllRequired(): Boolean {
        // With no requiredParams this always passes.
        return requiredParams?.all { it in state.value.map { param -> param.first } } ?: true
    }

    fun isParamValid(param: MetadataParam?): Boolean {
        // Only the first row holding the param counts; data is null when no row holds it.
        val data = state.value.find { it.first == param }?.second
        return when {
            param != null && param.required == true && data.isNullOrEmpty() -> {
                // if param is marked as required and data is empty, return false
                false
            }
            // Required params with empty data were already rejected above.
            param?.key == "email" -> {
                // an email must be valid unless it is optional and left empty
                val isEmpty = param?.required != true && data.isNullOrEmpty()
                (data != null && data.isEmail()) || isEmpty
            }
            else -> {
                true
            }
        }
    }

    companion object {
        fun validationKey(key: String): String? {
            return when (key) {
                "email" -> "leads.universal_capture.validations.email"
                else -> null
            }
        }
    }
}
