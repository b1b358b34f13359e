package shared

import android.content.Context
import android.widget.ArrayAdapter
import com.prirero.android.models.ActivationInfo

/** The choices of a select field of an activation form, shown by their labels. */
class ActivationSpinnerAdapter(context: Context, val values: List<ActivationInfo.Value?>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, values.map { it?.label.orEmpty().translate() }) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
