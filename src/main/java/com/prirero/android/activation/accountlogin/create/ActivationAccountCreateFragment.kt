/*
 * Runs the password-creation step of account activation as the passive view of an
 * AccountCreateContract presenter. onCreate builds the presenter from the email argument and the
 * deep link scheme. onCreateView binds the widgets and then calls presenter.onViewCreated. Each
 * change to either password field is passed to the presenter, which calls back into the display
 * methods here to set hints, descriptions and colours. The create button reaches the presenter
 * only while the inherited isButtonEnabled flag is true, and the presenter moves on to the success
 * screen through showActivationSuccess.
 */
package com.prirero.android.activation.accountlogin.create

import android.graphics.Color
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
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.legalrequirements.data.LegalRequirement
import core.AccountCreateContract
import core.ActivationAccountCreatePresenter
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import common.AppConfig

class ActivationAccountCreateFragment : ActivationPageFragment(), AccountCreateContract.View {

    companion object {
        /**
         * Argument key for the user's email; onCreate reads it and passes the value to the
         * presenter.
         */
        const val USER_EMAIL_ARG = "user_email"
    }

    private lateinit var presenter: AccountCreateContract.Presenter
    private lateinit var prireRoPolicyContainer: LinearLayout
    private lateinit var passwordTextInput: TextInputLayout
    private lateinit var passwordConfirmTextInput: TextInputLayout
    private lateinit var passwordDescriptionTextView: TextView
    private lateinit var passwordConfirmDescriptionTextView: TextView
    private lateinit var noticesHtml: TextView

    /**
     * Sends the whole current text to the presenter, not just the changed span. A single instance
     * is kept so initListeners and onDestroyView can remove exactly this watcher.
     */
    private val textWatcher =
        object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) { }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                presenter.onPasswordChanged(p0.toString())
            }
        }
    private val confirmTextWatcher =
        object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) { }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                presenter.onConfirmationChanged(p0.toString())
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty turns a missing arguments bundle or a missing key into an empty email instead of
        // null.
        val email = arguments?.getString(USER_EMAIL_ARG).orEmpty()
        presenter = ActivationAccountCreatePresenter(AppConfig.getDeepLinkScheme(), email, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the root layout params in the XML are not resolved
        // against the container.
        val v = inflater.inflate(R.layout.fragment_account_login_creation, null)
        // The !! calls make a missing id throw here, at view creation, rather than on a later use
        // of the lateinit field.
        prireRoPolicyContainer = v.findViewById<LinearLayout>(R.id.prireRoPolicyContainer)!!
        passwordTextInput = v.findViewById<TextInputLayout>(R.id.passwordTextInput)!!
        passwordDescriptionTextView = v.findViewById<TextView>(R.id.passwordDescriptionTextView)!!
        passwordConfirmTextInput = v.findViewById<TextInputLayout>(R.id.passwordConfirmTextInput)!!
        passwordConfirmDescriptionTextView = v.findViewById<TextView>(R.id.passwordConfirmDescriptionTextView)!!
        // button and progressBar are inherited from ActivationPageFragment and are only assigned
        // here.
        button = v.findViewById<MaterialButton>(R.id.button)!!
        progressBar = v.findViewById<ProgressBar>(R.id.progressBar)!!
        noticesHtml = v.findViewById<TextView>(R.id.noticesHtml)!!
        // Called after every binding above, because the presenter may call back into methods that
        // read these lateinit fields.
        presenter.onViewCreated()
        return v
    }

    override fun onStart() {
        super.onStart()
        initListeners()
    }

    /**
     * onStart runs each time the fragment becomes visible again. Removing each watcher before
     * adding it keeps a single copy attached, so one edit is never reported twice.
     */
    private fun initListeners() {
        button.setOnClickListener {
            if (isButtonEnabled) {
                presenter.onCreateAccountClicked()
            }
        }
        passwordTextInput.editText?.removeTextChangedListener(textWatcher)
        passwordTextInput.editText?.addTextChangedListener(textWatcher)
        passwordConfirmTextInput.editText?.removeTextChangedListener(confirmTextWatcher)
        passwordConfirmTextInput.editText?.addTextChangedListener(confirmTextWatcher)
    }

    /**
     * Appends a view and never clears the container, so each call adds another policy block.
     */
    override fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>) {
        val v = createPrireRoPolicyView(legalRequirements)
        prireRoPolicyContainer.addView(v)
    }

    override fun showNoticesHtml(html: String) {
        noticesHtml.visibility = View.VISIBLE
        // API 24 and above use the compact HTML mode. Older versions fall back to the
        // single-argument form.
        noticesHtml.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
        // Without LinkMovementMethod, links in the parsed HTML would show but could not be tapped.
        noticesHtml.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onPolicyCheckBoxClicked() {
        presenter.onPolicyChecked()
    }

    override fun displayPasswordInputHint(passwordInputHint: String) {
        passwordTextInput.hint = passwordInputHint
    }

    override fun displayPasswordConfirmationInputHint(passwordConfirmationInputHint: String) {
        passwordConfirmTextInput.hint = passwordConfirmationInputHint
    }

    override fun showActivationSuccess(bundle: Bundle) {
        navigateTo(R.id.to_fragment_email_success, bundle)
    }

    override fun getPasswordInputValue(): String {
        return passwordTextInput.editText?.text.toString()
    }

    override fun getPasswordConfirmationInputValue(): String {
        return passwordConfirmTextInput.editText?.text.toString()
    }

    override fun displayPasswordConfirmMatch(message: String) {
        passwordConfirmDescriptionTextView.setTextColor(Color.GREEN)
        passwordConfirmDescriptionTextView.text = message
    }

    override fun displayPasswordConfirmNotMatch(message: String) {
        // A match is shown in green, while a mismatch falls back to a fixed grey.
        passwordConfirmDescriptionTextView.setTextColor(Color.parseColor("#FF9B9B9B"))
        passwordConfirmDescriptionTextView.text = message
    }

    override fun displayPasswordDescription(description: String, colorCode: Int) {
        passwordDescriptionTextView.text = description
        // colorCode is a colour resource id, not an ARGB value, so it is resolved through
        // resources.
        passwordDescriptionTextView.setTextColor(resources.getColor(colorCode))
    }

    /**
     * The positive button has an empty listener, so tapping it only dismisses the dialog.
     */
    override fun showErrorDialog(title: String, message: String, labelPositiveButton: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(labelPositiveButton) { _, _ -> }
            .create()
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The watchers are removed before the fields are cleared, so clearing the text does not
        // send empty strings to the presenter.
        passwordTextInput.editText?.removeTextChangedListener(textWatcher)
        passwordConfirmTextInput.editText?.removeTextChangedListener(confirmTextWatcher)
        passwordConfirmTextInput.editText?.text = null
        passwordTextInput.editText?.text = null
    }
}
