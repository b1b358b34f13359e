package shared

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** The text field of the activation forms. */
class AppEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs)
