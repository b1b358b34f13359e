/*
 * Builds an activation form whose fields are not fixed in the layout but appended at runtime into
 * formContainer. A presenter is created in onCreate from the fragment arguments, with this
 * fragment as its view, and is asked to populate the form once the views are bound. The FormView
 * methods let that presenter append text and spinner rows, read their values back and navigate on
 * success. Each text field's edits call presenter.updateButtonState, and a tap on the button calls
 * onSubmit only while isButtonEnabled is true. Field ids double as view tags, which is how
 * submitted values are found again.
 */
package com.prirero.android.activation.emaillogin.form

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.models.ActivationInfo
import shared.AppEditText as PrireRoOutlinedAutoCompleteTextView
import o.EmailActivationPresenter
import o.FormContract

class ActivationEmailFormFragment : ActivationPageFragment(), FormContract.FormView {

    companion object {
        const val EMAIL_ACTIVATION_RESPONSE_ARG = "email_activation_response_arg"
        const val EMAIL_USER_ARG = "email_user_arg"
    }

    /**
     * Built from the arguments Bundle as it stands in onCreate, so it already exists when
     * onCreateView calls populateForm.
     */
    private lateinit var presenter: FormContract.FormPresenter
    /**
     * Parent of every dynamically added row; getValueFromViewWithTag searches only inside it, so a
     * field placed anywhere else would read back as an empty string.
     */
    private lateinit var formContainer: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = EmailActivationPresenter(arguments, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_email_form_activation, null)
        // All views are bound before populateForm runs, so any view callback made during
        // population finds formContainer and the inherited fields assigned; reading a lateinit
        // before assignment throws.
        formContainer = view.findViewById<LinearLayout>(R.id.formContainer)!!
        val button = view.findViewById<MaterialButton>(R.id.button)!!
        this.button = button
        titleTextView = view.findViewById<TextView>(R.id.titleTextView)!!
        descriptionTextView = view.findViewById<TextView>(R.id.descriptionTextView)!!
        presenter.populateForm()
        return view
    }

    override fun onStart() {
        super.onStart()
        initListeners()
    }

    private fun initListeners() {
        // setOnClickListener replaces any earlier listener, so calling this on every onStart does
        // not stack click handlers.
        button.setOnClickListener {
            // Taps while disabled are ignored here rather than by disabling the view itself.
            if (isButtonEnabled) {
                presenter.onSubmit()
            }
        }
    }

    override fun addTextInputField(
        fieldType: ActivationInfo.Field.FieldType,
        id: String,
        label: String,
        placeholder: String
    ) {
        val textInputFieldWithLabel = createTextInputFieldWithLabel(fieldType, id, label, placeholder)
        // The created row must contain a PrireRoOutlinedAutoCompleteTextView tagged with this id.
        // The same tag is used later to read the value back.
        val editText = textInputFieldWithLabel.findViewWithTag<PrireRoOutlinedAutoCompleteTextView>(id)
        // The listener is attached once, when the row is created, and each keystroke asks the
        // presenter to re-evaluate the button state.
        addTextInputListener(editText)
        formContainer.addView(textInputFieldWithLabel)
    }

    private fun addTextInputListener(textInput: PrireRoOutlinedAutoCompleteTextView) {
        textInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                presenter.updateButtonState()
            }

            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
    }

    override fun addSpinnerInputField(id: String, values: List<ActivationInfo.Value>, label: String) {
        val dropDownFieldWithLabel = createSpinnerInputField(id, values, label)
        formContainer.addView(dropDownFieldWithLabel)
    }

    /**
     * Returns the empty string when no view carries the tag, when the view is neither a text input
     * nor a Spinner, or when no adapter is registered for a spinner id.
     */
    override fun getValueFromViewWithTag(id: String): String {
        val view = formContainer.findViewWithTag<View>(id)
        var value = ""
        when (view) {
            is PrireRoOutlinedAutoCompleteTextView -> value = view.text.toString()
            is Spinner -> {
                // Spinner values come from the adapter stored under the same id, indexed by the
                // selected position; for example, position 2 returns the identifier of values[2],
                // or the empty string if that entry or its identifier is null.
                val spinnerDataAdapter = activationSpinnerDataAdapters[id]
                spinnerDataAdapter?.let {
                    value = spinnerDataAdapter.values[view.selectedItemPosition]?.identifier.orEmpty()
                }
            }
        }
        return value
    }

    override fun showActivationSuccess(bundle: Bundle) {
        // Hands the bundle it receives to the success destination, the same route the email
        // fragment uses.
        navigateTo(R.id.to_fragment_email_success, bundle)
    }
}
