/*
 * Inflates a layout into this FrameLayout and wires its text field and image button together.
 * Button taps go to a single optional Listener. The button's tint tracks the text: gray_mid while
 * the text is empty, and a darker color once there is text. The darker color comes from the
 * provided contrast helper when its appearance is not Default, and is gray_dark otherwise.
 * applyContrast recolors the root background and the text only for non-Default appearances.
 * setButtonEnabled hides the button and disables its clicks together.
 */
package o

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat

import com.prirero.android.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ContrastModeHelper.Appearance

class ActionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val layoutRes = R.layout.action_edit_text

    lateinit var editText: EditText

    private lateinit var button: ImageView

    private var listener: Listener? = null

    /**
     * Used only by the text watcher for the button tint; applyContrast takes its own helper, so
     * the two can differ.
     */
    private val contrastHelper: ContrastModeHelper = ContrastModeHelperProvider.provide()

    init {
        // Must run before the findViewById calls, because the text field and button only exist
        // once the layout is attached to this view.
        inflate(context, layoutRes, this)

        editText = findViewById<EditText>(com.prirero.wipo.R.id.edit_text)!!
        button = findViewById<ImageView>(com.prirero.wipo.R.id.button)!!

        button.setOnClickListener {
            notifyListener(this@ActionEditText)
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            // This watcher sets no tint until the first text change, such as a setText call; after
            // that it recomputes the tint on every edit.
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null || editable.length == 0) {
                    button!!.setColorFilter(ContextCompat.getColor(context, R.color.gray_mid), PorterDuff.Mode.SRC_ATOP)
                } else {
                    // Icon dark
                    button.setColorFilter(if (contrastHelper.appearance != Appearance.Default) contrastHelper.color(ContrastModeColor.Foreground1) else ContextCompat.getColor(context, R.color.gray_dark), PorterDuff.Mode.SRC_ATOP)
                }
            }
        })
    }

    interface Listener {
        fun onButtonClicked()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Reads the listener when the tap happens, so a later setListener(null) silences taps without
     * touching the click handler.
     */
    private fun notifyListener(view: ActionEditText) {
        view.listener?.onButtonClicked()
    }

    fun applyContrast(contrastHelper: ContrastModeHelper) {
        // With the Default appearance nothing is changed, so colors already applied stay as they
        // are.
        if (contrastHelper.appearance != Appearance.Default) {
            val rootCL = findViewById<View>(com.prirero.wipo.R.id.rootCL)!!

            rootCL.background
                    .setTint(contrastHelper.color(ContrastModeColor.Background2))
            editText!!.setTextColor(contrastHelper.color(ContrastModeColor.Foreground1))
        }
    }

    fun setButtonEnabled(enabled: Boolean) {
        // GONE removes the button from layout and stops clicks, so the text field can take the
        // freed space.
        button.visibility = if (enabled) View.VISIBLE else View.GONE
        button.isClickable = enabled
    }

    fun setHint(hint: String?) {
        editText.hint = hint
    }

    fun setText(text: String?) {
        editText.setText(text)
    }

    fun setEditTextContentDescription(description: String) {
        editText.contentDescription = description
    }

    fun setButtonContentDescription(description: String) {
        button.contentDescription = description
    }
}
