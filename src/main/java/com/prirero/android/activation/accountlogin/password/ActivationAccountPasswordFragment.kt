/*
 * Shows the password step of account activation and passes user actions to a presenter, which
 * answers through the view methods here. onCreate reads the email argument and builds the
 * presenter, so it must run before onCreateView, which calls the presenter after binding the
 * views. onStart attaches the listeners, and each text change only signals onPasswordChanged; the
 * presenter then pulls the text through getPasswordInputValue. onDestroyView detaches the watcher
 * and clears the field.
 */
package com.prirero.android.activation.accountlogin.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment

import shared.ActivationPasswordContract.ActivationPasswordPresenter
import shared.ActivationPasswordContract.ActivationPasswordView
import shared.ActivationPasswordPresenterImpl
import androidx.core.os.bundleOf
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import common.AppConfig

class ActivationAccountPasswordFragment : ActivationPageFragment(), ActivationPasswordView {
    private lateinit var passwordTextInput: TextInputLayout
    private lateinit var forgotPasswordTextView: TextView
    private lateinit var email: String

    private lateinit var presenter: ActivationPasswordPresenter

    /**
     * One watcher instance for the fragment's whole life, so the same object can be removed in
     * initListeners and onDestroyView.
     */
    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            presenter.onPasswordChanged()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key yields an empty string, so email is always set before the
        // presenter is built.
        email = arguments?.getString(USER_EMAIL_ARG).orEmpty()
        val scheme = AppConfig.getDeepLinkScheme()
        presenter = ActivationPasswordPresenterImpl(scheme, email, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_password_manual_activation, null).apply {
            passwordTextInput = findViewById<TextInputLayout>(R.id.passwordTextInput)!!
            forgotPasswordTextView = findViewById<TextView>(R.id.forgotPasswordTextView)!!
            button = findViewById<MaterialButton>(R.id.button)!!
            progressBar = findViewById<ProgressBar>(R.id.progressBar)!!

            // Called only after every view field is assigned, so any view method the presenter
            // calls back finds its lateinit fields ready.
            presenter.onViewCreated()
        }
    }

    override fun onStart() {
        super.onStart()
        initListeners()
        requestFocus()
    }

    private fun requestFocus() {
        passwordTextInput.requestFocus()
    }

    private fun initListeners() {
        // Clicks are dropped while the base class's isButtonEnabled is false.
        button.setOnClickListener { if (isButtonEnabled) presenter.onSubmit() }
        // onStart can run many times; removing first keeps the watcher registered once, so each
        // edit calls onPasswordChanged only once.
        passwordTextInput.editText?.removeTextChangedListener(textWatcher)
        passwordTextInput.editText?.addTextChangedListener(textWatcher)
        forgotPasswordTextView.setOnClickListener { presenter.onForgotPasswordClick() }
    }

    override fun getPasswordInputValue(): String {
        // If the layout has no EditText, the text is null and toString gives the string "null".
        return passwordTextInput.editText?.text.toString()
    }

    override fun displayPasswordInputHint(passwordInputHint: String) {
        passwordTextInput.hint = passwordInputHint
        passwordTextInput.editText?.contentDescription = passwordInputHint
    }

    override fun displayForgotPasswordText(forgotPasswordText: String) {
        forgotPasswordTextView.text = forgotPasswordText
    }

    override fun showErrorOnPasswordInputField(errorMessage: String) {
        // Error display is switched on before the message is set.
        passwordTextInput.isErrorEnabled = true
        passwordTextInput.error = errorMessage
    }

    override fun hideForgotPasswordText() {
        forgotPasswordTextView.visibility = View.GONE
    }

    override fun showForgotPasswordText() {
        forgotPasswordTextView.visibility = View.VISIBLE
    }

    /**
     * Uses the same "user_email" key that the recover screen reads in its onCreate.
     */
    override fun showRecoverPasswordFragment(email: String) = navigateTo(
        R.id.to_fragment_password_recover,
        bundleOf(USER_EMAIL_ARG to email)
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // The watcher is removed before the field is cleared, so clearing does not call
        // onPasswordChanged.
        passwordTextInput.editText?.removeTextChangedListener(textWatcher)
        passwordTextInput.editText?.text = null
        forgotPasswordTextView.setOnClickListener(null)
    }

    companion object {
        const val USER_EMAIL_ARG = "user_email"
    }
}
