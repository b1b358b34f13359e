/*
 * Shows the password recovery step, where the user enters an email, and relays input to a
 * presenter that drives the screen through the view methods. onCreate reads the email argument and
 * builds the presenter before onCreateView binds the views and calls onViewCreated. Each onStart
 * installs a new watcher and keeps it in emailWatcher so the previous one can be removed. The
 * watcher passes the current text to the presenter. On success the presenter hands over the
 * navigation bundle.
 */
package com.prirero.android.activation.accountlogin.recoverpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment

import shared.ActivationRecoverContract.ActivationRecoverPresenter
import shared.ActivationRecoverContract.ActivationRecoverView
import shared.ActivationRecoverPresenterImpl
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import common.AppConfig

class ActivationAccountRecoverPasswordFragment : ActivationPageFragment(), ActivationRecoverView {
    private lateinit var emailTextInput: TextInputLayout
    private lateinit var presenter: ActivationRecoverPresenter
    /**
     * Holds the watcher that is currently registered, and is null until the first onStart.
     */
    private var emailWatcher: TextWatcher? = null

    companion object {
        /**
         * Same value as the password screen's key, so the bundle it sends is read here.
         */
        const val USER_EMAIL_ARG = "user_email"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string.
        val email = arguments?.getString(USER_EMAIL_ARG).orEmpty()
        val scheme = AppConfig.getDeepLinkScheme()
        // The argument order here is email then scheme, the reverse of the password screen's
        // presenter.
        presenter = ActivationRecoverPresenterImpl(email, scheme, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_recover_password, null).apply {
            titleTextView = findViewById<TextView>(R.id.titleTextView)!!
            descriptionTextView = findViewById<TextView>(R.id.descriptionTextView)!!
            emailTextInput = findViewById<TextInputLayout>(R.id.emailTextInput)!!
            button = findViewById<MaterialButton>(R.id.button)!!
            progressBar = findViewById<ProgressBar>(R.id.progressBar)!!

            // Runs after all fields are bound, so presenter callbacks such as setEmailInputValue
            // find the input ready.
            presenter.onViewCreated()
        }
    }

    override fun onStart() {
        super.onStart()
        initListeners()
    }

    private fun initListeners() {
        button.setOnClickListener { if (isButtonEnabled) presenter.onSubmit() }
        // A new object is created on every onStart.
        val watcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                presenter.onEmailChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun afterTextChanged(s: Editable) { }
        }
        // Removing the previous watcher stops each keystroke from reaching onEmailChanged once per
        // past onStart.
        emailWatcher?.let { emailTextInput.editText?.removeTextChangedListener(it) }
        emailWatcher = watcher
        emailTextInput.editText?.addTextChangedListener(watcher)
    }

    override fun displayEmailInputHint(emailInputHint: String) {
        emailTextInput.hint = emailInputHint
    }

    override fun getEmailInputValue(): String {
        return emailTextInput.editText?.text.toString()
    }

    override fun setEmailInputValue(email: String) {
        // Once the watcher is attached, setText fires it, so the presenter also receives this
        // value through onEmailChanged.
        emailTextInput.editText?.setText(email)
    }

    /**
     * Forwards the presenter's bundle unchanged as the navigation arguments.
     */
    override fun showRecoverSuccess(bundle: Bundle) = navigateTo(R.id.to_fragment_email_success, bundle)

    override fun showErrorOnEmailInputField(errorMessage: String) {
        // Error display is enabled before the message is assigned.
        emailTextInput.isErrorEnabled = true
        emailTextInput.error = errorMessage
    }
}
