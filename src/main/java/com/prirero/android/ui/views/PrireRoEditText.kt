/*
 * Inflates a layout into this FrameLayout and wires up its child views: an AutoCompleteTextView,
 * an icon, a divider, a container and a progress bar. It styles them from XML attributes at
 * construction and from setters afterwards, where each setter stores the value in a field and
 * pushes it to the matching child. A TextWatcher compares the edited text against the last text
 * set by XML or setText and keeps a two-value state. It calls onModified or onReverted only when
 * that state flips. Register a listener with setTextStateListener before edits happen, or those
 * changes go unreported.
 */
package com.prirero.android.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

import com.prirero.android.R

/**
 * Compound component that allows String input/preview.
 *
 * Behaves as a normal [AutoCompleteTextView]; in [Mode.PICKER] the container is shown as well.
 *
 * Tracks whether the text differs from the last set text and reports it through [TextCallbacks].
 */
class PrireRoEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * value is matched against the integer read from the mode XML attribute. In this class only
     * PICKER changes behaviour, by showing the container; EDIT_TEXT and SUGGESTIONS are handled
     * the same.
     */
    enum class Mode(val value: Int) {
        EDIT_TEXT(0),
        SUGGESTIONS(1),
        PICKER(2);
    }

    enum class TextState {
        MODIFIED,
        UNCHANGED;
    }

    interface TextCallbacks {
        fun onReverted()
        fun onModified()
    }

    @LayoutRes
    private val layoutRes: Int = R.layout.edit_text
    /**
     * Baseline that edits are compared against. Comparisons use orEmpty, so a null baseline and an
     * empty field count as unchanged.
     */
    private var text: String?
    private var hint: String?
    @DrawableRes
    private var iconRes: Int = 0
    /**
     * These literals exceed Int.MAX_VALUE, so Kotlin types them as Long; toInt keeps the same 32
     * bits as a negative Int.
     */
    @ColorInt
    private var textColor: Int = 0xDE000000.toInt()
    @ColorInt
    private var hintColor: Int = 0xFF9B9B9B.toInt()
    @ColorInt
    private var iconColor: Int = 0xFF4A4A4A.toInt()
    @ColorInt
    private var dividerColor: Int = 0xFFE6E6E6.toInt()
    /**
     * No XML attribute is read for this field; only setProgressBarColor changes it from the
     * default.
     */
    @ColorInt
    private var progressBarColor: Int = 0xFFFB4F15.toInt()
    private var maxLines: Int = 1
    private var focusableInTouchMode: Boolean = true
    private var imeOptions: Int = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
    private var inputType: Int = InputType.TYPE_CLASS_TEXT
    private var mode = Mode.EDIT_TEXT
    /**
     * Changed only by the TextWatcher and by setText.
     */
    private var textState = TextState.UNCHANGED
    private var callbacks: TextCallbacks? = null

    @JvmField
    val editText: AutoCompleteTextView
    @JvmField
    val container: LinearLayout
    private val iconView: ImageView
    private val divider: View
    private val progressBar: ProgressBar

    /**
     * inflate must run before the lookups below. Each !! throws during construction if the layout
     * lacks that id.
     */
    init {
        inflate(context, layoutRes, this)
        editText = findViewById<AutoCompleteTextView>(R.id.edit_text)!!
        iconView = findViewById<ImageView>(R.id.icon)!!
        divider = findViewById<View>(R.id.divider)!!
        container = findViewById<LinearLayout>(R.id.container)!!
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!

        // The TypedArray is recycled in finally, so it is released even if a read throws.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.PrireRoEditText, 0, 0)
        try {
            text = a.getString(R.styleable.PrireRoEditText_text)
            hint = a.getString(R.styleable.PrireRoEditText_hint)
            iconRes = a.getResourceId(R.styleable.PrireRoEditText_icon, 0)
            textColor = a.getColor(R.styleable.PrireRoEditText_textColor, textColor)
            hintColor = a.getColor(R.styleable.PrireRoEditText_hintColor, hintColor)
            iconColor = a.getColor(R.styleable.PrireRoEditText_iconColor, iconColor)
            dividerColor = a.getColor(R.styleable.PrireRoEditText_dividerColor, dividerColor)
            maxLines = a.getInt(R.styleable.PrireRoEditText_maxLines, 1)
            focusableInTouchMode = a.getBoolean(R.styleable.PrireRoEditText_focusableInTouchMode, true)
            imeOptions = a.getInt(R.styleable.PrireRoEditText_imeOptions, EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI)
            inputType = a.getInt(R.styleable.PrireRoEditText_inputType, InputType.TYPE_CLASS_TEXT)
            // If the attribute is absent, mode stays EDIT_TEXT. If the value matches no entry,
            // mode is also left unchanged; for example, 2 selects PICKER, but 5 keeps EDIT_TEXT.
            if (a.hasValue(R.styleable.PrireRoEditText_mode)) {
                val value = a.getInt(R.styleable.PrireRoEditText_mode, 0)
                Mode.values().forEach { if (value == it.value) mode = it }
            }
        } finally {
            a.recycle()
        }
        // This runs before the TextWatcher is attached below, so the initial text never fires a
        // callback.
        editText.setText(text)
        editText.hint = hint
        editText.setTextColor(textColor)
        editText.setHintTextColor(hintColor)
        editText.inputType = inputType
        editText.maxLines = maxLines
        editText.isFocusableInTouchMode = focusableInTouchMode
        editText.imeOptions = imeOptions

        // With no icon the view is GONE rather than INVISIBLE, so it takes no layout space.
        if (iconRes != 0) {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(iconRes)
            iconView.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
        } else {
            iconView.visibility = View.GONE
        }

        divider.setBackgroundColor(dividerColor)

        // Track text changes
        editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            // Example: with baseline "abc", typing "abcd" sets MODIFIED and calls onModified once.
            // Typing "abcde" calls nothing more, and deleting back to "abc" sets UNCHANGED and
            // calls onReverted.
            override fun afterTextChanged(editable: Editable) {
                when (textState) {
                    TextState.UNCHANGED -> {
                        if (editable.toString() != text.orEmpty()) {
                            textState = TextState.MODIFIED
                            callbacks?.onModified()
                        }
                    }
                    TextState.MODIFIED -> {
                        if (editable.toString() == text.orEmpty()) {
                            textState = TextState.UNCHANGED
                            callbacks?.onReverted()
                        }
                    }
                }
            }
        })
        val progressColorList = ColorStateList.valueOf(progressBarColor)
        progressBar.indeterminateTintList = progressColorList
        // The container is only ever made visible here; in other modes it keeps the visibility
        // given in the layout.
        if (mode == Mode.PICKER) container.visibility = View.VISIBLE
    }

    /**
     * this.text is assigned before editText.setText, so the watcher compares the new content with
     * the new baseline and never reports it as modified.
     */
    fun setText(text: String?) {
        this.text = text
        editText.setText(text)
        textState = TextState.UNCHANGED
        callbacks?.onReverted()
    }

    fun setHint(hint: String?) {
        this.hint = hint
        editText.hint = hint
    }

    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
        editText.maxLines = maxLines
    }

    /**
     * The color filter is not applied here; the icon is tinted only if setIconColor has been
     * called, either at construction with a non-zero icon or later.
     */
    fun setIconRes(@DrawableRes iconRes: Int) {
        this.iconRes = iconRes
        if (iconRes != 0) {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(iconRes)
        } else {
            iconView.visibility = View.GONE
        }
    }

    fun setTextColor(@ColorInt textColor: Int) {
        this.textColor = textColor
        editText.setTextColor(textColor)
    }

    fun setHintColor(@ColorInt hintColor: Int) {
        this.hintColor = hintColor
        editText.setHintTextColor(hintColor)
    }

    fun setIconColor(@ColorInt iconColor: Int) {
        this.iconColor = iconColor
        iconView.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
    }

    fun setDividerColor(@ColorInt dividerColor: Int) {
        this.dividerColor = dividerColor
        divider.setBackgroundColor(dividerColor)
    }

    /**
     * ColorStateList.valueOf gives one color for every state, and it is applied only to the
     * indeterminate drawable.
     */
    fun setProgressBarColor(@ColorInt progressBarColor: Int) {
        this.progressBarColor = progressBarColor
        val progressColorList = ColorStateList.valueOf(progressBarColor)
        progressBar.indeterminateTintList = progressColorList
    }

    /**
     * Only one listener is held; a second call replaces the first.
     */
    fun setTextStateListener(callbacks: TextCallbacks) {
        this.callbacks = callbacks
    }

    /**
     * Takes a view id; the suggestion dropdown is positioned relative to that view.
     */
    fun setDropDownAnchor(id: Int) {
        editText.dropDownAnchor = id
    }

    /**
     * Supplies the suggestion items; passing null removes the suggestions.
     */
    fun setAdapter(adapter: ArrayAdapter<out Any>?) {
        editText.setAdapter(adapter)
    }

    /**
     * Minimum number of typed characters before suggestions are shown.
     */
    fun setThreshold(threshold: Int) {
        editText.threshold = threshold
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        editText.onItemClickListener = listener
    }

    fun setContentDescription(contentDescription: String) {
        editText.contentDescription = contentDescription
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE. This overrides the
     * mode's choice at any time.
     */
    fun setContainerVisibility(visibility: Int) {
        container.visibility = visibility
    }
}
