package o

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.prirero.android.R

/**
 * The PIN entry: a row of digit boxes over one hidden text field that takes the typing; each box
 * shows one digit of the field's text.
 */
class DigitView(context: Context, private val listener: DigitInputListener, length: Int = 6) : FrameLayout(context) {

    class Holder(val hiddenDigitText: EditText)

    val root: View get() = this

    val holder = Holder(EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(length))
        alpha = 0f
    })

    val digitBoxes: List<TextView> = List(length) {
        TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 24f
            setBackgroundResource(R.drawable.digit_box)
        }
    }

    init {
        // The boxes share the width the view is given, which is its container's whole width.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val row = LinearLayout(context)
        val gap = (4 * resources.displayMetrics.density).toInt()
        digitBoxes.forEach {
            it.minEms = 1
            row.addView(it, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { setMargins(gap, 0, gap, 0) })
        }
        addView(holder.hiddenDigitText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // A tap on the boxes hands the typing to the hidden field.
        row.setOnClickListener { holder.hiddenDigitText.requestFocus() }
        holder.hiddenDigitText.doAfterTextChanged { text ->
            val digits: CharSequence = text ?: ""
            digitBoxes.forEachIndexed { index, box -> box.text = digits.getOrNull(index)?.toString() ?: "" }
            listener.onDigitsChange(digits)
            if (digits.length == length) listener.onDigitsComplete(digits.toString())
        }
    }
}
