/*
 * Runs the manual login page of activation. It collects an email, shows notice HTML and policy
 * views, and sends each input to a presenter, which picks the password page or the create-account
 * page and passes the email along. The presenter is built in onCreate with the deep link scheme
 * from AppConfig. onCreateView binds the views and calls start, onStart attaches the listeners,
 * and onResume sends the current email again. A yes/no dialog can instead start a sync with an
 * activation code or fall back to the manual login.
 */
package com.prirero.android.activation.accountlogin.login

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
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.dialogs.YesNoDialog
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.legalrequirements.data.LegalRequirement
import o.ActivationAccountLoginContract
import o.ActivationAccountLoginPresenter
import common.AppConfig

class ActivationAccountLoginFragment : ActivationPageFragment(), ActivationAccountLoginContract.View {
    private lateinit var presenter: ActivationAccountLoginContract.Presenter

    private lateinit var prireRoPolicyContainer: LinearLayout
    private lateinit var emailTextInput: TextInputLayout
    private lateinit var noticesHtml: TextView

    /**
     * Kept in a field so initListeners can remove this exact instance before adding it again. Each
     * change sends the whole current text to the presenter.
     */
    private val emailWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            presenter.onEmailChanged(s.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ActivationAccountLoginPresenter(AppConfig.getDeepLinkScheme(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_account_login_manual_activation, null)

        emailTextInput = view.findViewById<TextInputLayout>(R.id.emailTextInput)!!
        prireRoPolicyContainer = view.findViewById<LinearLayout>(R.id.prireRoPolicyContainer)!!
        button = view.findViewById<MaterialButton>(R.id.button)!!
        progressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!
        noticesHtml = view.findViewById<TextView>(R.id.noticesHtml)!!
        presenter.start()

        return view
    }

    override fun onStart() {
        super.onStart()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Text restored into the field before onStart attaches the watcher never reaches
        // onEmailChanged, so the current value is sent here to keep the presenter in step with the
        // field.
        presenter.onEmailChanged(getEmailInputValue())
    }

    private fun initListeners() {
        // The click reaches the presenter only while isButtonEnabled is true.
        button.setOnClickListener { if (isButtonEnabled) presenter.onLoginClicked() }
        // Removing first means a second onStart does not register the watcher twice, which would
        // call onEmailChanged twice per edit.
        emailTextInput.editText?.removeTextChangedListener(emailWatcher)
        emailTextInput.editText?.addTextChangedListener(emailWatcher)
    }

    override fun showNoticesHtml(html: String) {
        noticesHtml.visibility = View.VISIBLE
        // FROM_HTML_MODE_COMPACT and the two-argument fromHtml exist only from API 24 (N), so
        // older devices use the single-argument form.
        noticesHtml.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
                else
                    Html.fromHtml(html)
        // Without LinkMovementMethod, links in the parsed HTML would show but not respond to taps.
        noticesHtml.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getEmailInputValue(): String = emailTextInput.editText?.text.toString()

    override fun displayEmailInputHint(emailInputHint: String) {
        emailTextInput.hint = emailInputHint
        // Using the hint as the content description gives screen readers the same label that
        // sighted users see.
        emailTextInput.editText?.setContentDescription(emailInputHint)
    }

    override fun showErrorOnEmailInputField(errorMessage: String) {
        emailTextInput.isErrorEnabled = true
        emailTextInput.error = errorMessage
    }

    override fun showExistingAccount(email: String) {
        // Both destinations get the typed email under the same "user_email" key.
        navigateTo(R.id.to_fragment_account_password, bundleOf("user_email" to email))
    }

    override fun showNewAccount(email: String) {
        navigateTo(R.id.to_fragment_account_create, bundleOf("user_email" to email))
    }

    fun showReopenEventDialog(activationCode: String, title: String, message: String) {
        // Positive answer reactivates the event, negative falls back to the manual login
        YesNoDialog().showSelf(
                childFragmentManager,
                title,
                message,
                { _, _ -> activateWithActivationCode(activationCode) },
                { _, _ -> presenter.onManualLoginClicked() }
        )
    }

    fun activateWithActivationCode(activationCode: String) {
        // Marks the sync as not opened from the event list and not an invitation.
        val params = SyncParams.openedFromEventList(false).isAnInvitation(false)

        // Only the activation code and params are given; the other three arguments are null.
        val action = SyncFragment.createRequest(activationCode, null, null, params, null)

        // Navigates with the request's own action id and arguments and no NavOptions, instead of
        // the inherited navigateTo.
        findNavController().navigate(action.actionId, action.arguments, null)
    }

    override fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>) {
        // Each call appends a new policy view and keeps whatever the container already holds.
        val policyView = createPrireRoPolicyView(legalRequirements)
        prireRoPolicyContainer.addView(policyView)
    }

    override fun onPolicyCheckBoxClicked() {
        // The click carries no checked state, so the presenter decides what the click means.
        presenter.onPolicyChecked()
    }
}
