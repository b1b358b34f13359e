/*
 * Runs the email activation screen: a fixed layout with email, first-name and last-name inputs, a
 * policy area and an HTML notices text, all driven through a presenter built from the fragment
 * arguments. onCreateView binds the views and then asks the presenter to initialise the screen,
 * and the view methods let the presenter set hints, reveal the name fields, add policy views and
 * show notices. Text edits reach the presenter through three TextWatcher fields that are attached
 * in onStart and detached in onDestroyView. Submission goes to the presenter, and the view offers
 * two exits: the success screen or the extra form screen.
 */
package com.prirero.android.activation.emaillogin.main

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.legalrequirements.data.LegalRequirement
import common.ActivationEmailContract
import common.ActivationEmailPresenterImpl
import java.util.ArrayList

class ActivationEmailFragment : ActivationPageFragment(), ActivationEmailContract.ActivationEmailView {

    /**
     * Set in onCreate; the TextWatcher fields below read it only when text changes, which happens
     * after the view has been created, so the lateinit is assigned by then.
     */
    private lateinit var presenter: ActivationEmailContract.ActivationEmailPresenter
    private lateinit var emailTextInput: TextInputLayout
    private lateinit var firstNameTextInput: TextInputLayout
    private lateinit var lastNameTextInput: TextInputLayout
    private lateinit var emailInputDescriptionTextView: TextView
    private lateinit var prireRoPolicyContainer: LinearLayout
    private lateinit var noticesHtml: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ActivationEmailPresenterImpl(arguments, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_email_activation, null)
        // Every view is bound before initEmailLoginScreen, so display callbacks made during
        // initialisation find these lateinit fields assigned.
        prireRoPolicyContainer = view.findViewById<LinearLayout>(R.id.prireRoPolicyContainer)!!
        emailTextInput = view.findViewById<TextInputLayout>(R.id.emailTextInput)!!
        firstNameTextInput = view.findViewById<TextInputLayout>(R.id.firstNameTextInput)!!
        lastNameTextInput = view.findViewById<TextInputLayout>(R.id.lastNameTextInput)!!
        emailInputDescriptionTextView = view.findViewById<TextView>(R.id.emailInputDescription)!!
        button = view.findViewById<MaterialButton>(R.id.button)!!
        progressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!
        noticesHtml = view.findViewById<TextView>(R.id.noticesHtml)!!
        presenter.initEmailLoginScreen()
        return view
    }

    override fun onStart() {
        super.onStart()
        initListeners()
    }

    private fun initListeners() {
        button.setOnClickListener {
            if (isButtonEnabled) {
                presenter.onSubmitClicked()
            }
        }
        // Removing before adding keeps each watcher attached once even though onStart can run many
        // times for the same view; because editText is nullable, a layout without an inner edit
        // text simply gets no watcher.
        emailTextInput.editText?.removeTextChangedListener(emailListener)
        emailTextInput.editText?.addTextChangedListener(emailListener)
        firstNameTextInput.editText?.removeTextChangedListener(fnameListener)
        firstNameTextInput.editText?.addTextChangedListener(fnameListener)
        lastNameTextInput.editText?.removeTextChangedListener(lnameListener)
        lastNameTextInput.editText?.addTextChangedListener(lnameListener)
    }

    override fun showNoticesHtml(html: String) {
        noticesHtml.visibility = View.VISIBLE
        // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices fall back to the deprecated
        // one-argument overload with its default block spacing.
        noticesHtml.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                html,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
        // Without LinkMovementMethod, anchors in the notices render as styled text but cannot be
        // tapped.
        noticesHtml.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>) {
        // Each call appends a new policy view without clearing the container first.
        val prireRoPoliciesView = createPrireRoPolicyView(legalRequirements)
        prireRoPolicyContainer.addView(prireRoPoliciesView)
    }

    /**
     * Relays the checkbox event to the presenter without inspecting any state here.
     */
    override fun onPolicyCheckBoxClicked() {
        presenter.onPolicyCheckBoxClicked()
    }

    /**
     * On every edit, the full current text is passed, not just the changed range.
     */
    private val emailListener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            presenter.onEmailTextChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    private val fnameListener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            presenter.onFirstNameTextChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    private val lnameListener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            presenter.onLastNameTextChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Leading and trailing whitespace is trimmed, so "  Ann " reaches the presenter as "Ann".
     */
    override fun getFirstNameInputValue() = firstNameTextInput.editText?.text.toString().trim()

    override fun getLastNameInputValue() = lastNameTextInput.editText?.text.toString().trim()

    override fun getEmailInputValue() = emailTextInput.editText?.text.toString().trim()

    /**
     * Errors are always shown on the email input, whichever value the message is about.
     */
    override fun showErrorOnTextInputField(errorMessage: String) {
        emailTextInput.isErrorEnabled = true
        emailTextInput.error = errorMessage
    }

    override fun showActivationSuccess(bundle: Bundle) {
        navigateTo(R.id.to_fragment_email_success, bundle)
    }

    /**
     * Alternative to the success route: it leads to the dynamic form screen and passes along the
     * given bundle.
     */
    override fun showActivationForm(bundle: Bundle) {
        navigateTo(R.id.to_fragment_email_form, bundle)
    }

    override fun displayFirstNameInputHint(text: String?) {
        firstNameTextInput.hint = text
    }

    override fun displayLastNameInputHint(text: String?) {
        lastNameTextInput.hint = text
    }

    /**
     * The hint doubles as the edit text's contentDescription, so accessibility services announce
     * the same label.
     */
    override fun displayEmailInputHint(emailInputHint: String?) {
        emailTextInput.hint = emailInputHint
        emailTextInput.editText?.contentDescription = emailInputHint
    }

    override fun displayEmailInputDescription(emailInputDescription: String?) {
        emailInputDescriptionTextView.text = emailInputDescription
    }

    /**
     * The name fields are only made visible, never hidden again here, so their initial visibility
     * comes from the layout.
     */
    override fun displayFirstNameField() {
        firstNameTextInput.visibility = View.VISIBLE
    }

    override fun displayLastNameField() {
        lastNameTextInput.visibility = View.VISIBLE
    }

    /**
     * The watchers are fields of the fragment and outlive its view, so they are detached here
     * rather than left registered on the edit texts of a destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        emailTextInput.editText?.removeTextChangedListener(emailListener)
        firstNameTextInput.editText?.removeTextChangedListener(fnameListener)
        lastNameTextInput.editText?.removeTextChangedListener(lnameListener)
    }
}
