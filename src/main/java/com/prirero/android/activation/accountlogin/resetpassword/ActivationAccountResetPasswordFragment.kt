/*
 * Collects a new password and its confirmation for a password reset, leaving every decision to a
 * presenter built in onCreate from the token argument. The fragment acts as the presenter's view:
 * the presenter pushes hints, descriptions and match messages into it and reads both inputs back
 * through the two value properties. Text watchers forward edits to the presenter, and the button
 * forwards a click only while isButtonEnabled is true. The presenter must exist before
 * onCreateView, because that method calls onViewCreated once the views are bound.
 */
package com.prirero.android.activation.accountlogin.resetpassword

import android.graphics.Color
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
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog.Builder as ErrorDialogBuilder
import com.google.android.material.button.MaterialButton
import shared.ResetPasswordContract
import shared.ResetPasswordPresenterImpl

class ActivationAccountResetPasswordFragment : ActivationPageFragment(), ResetPasswordContract.ResetPasswordView {

    companion object {
        /**
         * Argument key for the reset token, read once in onCreate.
         */
        const val TOKEN_ARG = "token"
    }

    private lateinit var presenter: ResetPasswordContract.ResetPasswordPresenter

    private lateinit var passwordTextInput: TextInputLayout
    private lateinit var passwordDescriptionTextView: TextView
    private lateinit var passwordConfirmTextInput: TextInputLayout
    private lateinit var passwordConfirmDescriptionTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing key both produce an empty token instead of null,
        // so the presenter is always constructed.
        val token = arguments?.getString(TOKEN_ARG) ?: ""
        presenter = ResetPasswordPresenterImpl(token, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_account_reset_password, null)

        // titleTextView, descriptionTextView, button and progressBar are inherited fields. Binding
        // every view before presenter.onViewCreated lets the presenter's first display calls reach
        // views that are already set.
        titleTextView = root.findViewById<TextView>(R.id.titleTextView)!!
        descriptionTextView = root.findViewById<TextView>(R.id.descriptionTextView)!!
        passwordTextInput = root.findViewById<TextInputLayout>(R.id.passwordTextInput)!!
        passwordDescriptionTextView = root.findViewById<TextView>(R.id.passwordDescriptionTextView)!!
        passwordConfirmTextInput = root.findViewById<TextInputLayout>(R.id.passwordConfirmTextInput)!!
        passwordConfirmDescriptionTextView = root.findViewById<TextView>(R.id.passwordConfirmDescriptionTextView)!!
        button = root.findViewById<MaterialButton>(R.id.button)!!
        progressBar = root.findViewById<ProgressBar>(R.id.progressBar)!!
        presenter.onViewCreated()
        return root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not once per view, so initListeners must tolerate being called
        // repeatedly.
        initListeners()
    }

    private fun initListeners() {
        button.setOnClickListener {
            if (isButtonEnabled) {
                presenter.onSubmitClicked()
            }
        }

        // Removing each watcher before adding it keeps repeated onStart calls from registering it
        // twice. A double registration would send duplicate change events to the presenter.
        passwordTextInput.editText?.removeTextChangedListener(textWatcher)
        passwordConfirmTextInput.editText?.removeTextChangedListener(confirmTextWatcher)
        passwordTextInput.editText?.addTextChangedListener(textWatcher)
        passwordConfirmTextInput.editText?.addTextChangedListener(confirmTextWatcher)
    }

    override fun displayPasswordInputHint(passwordInputHint: String) {
        passwordTextInput.hint = passwordInputHint
    }

    override fun displayPasswordConfirmationInputHint(passwordConfirmationInputHint: String) {
        passwordConfirmTextInput.hint = passwordConfirmationInputHint
    }

    override val passwordInputValue: String
        get() = passwordTextInput.editText?.text.toString()

    override val passwordConfirmationInputValue: String
        get() = passwordConfirmTextInput.editText?.text.toString()

    override fun displayPasswordConfirmMatch(message: String) {
        // 0xFF00FF00 is opaque green in ARGB. As a Long it equals 4278255360, which exceeds Int
        // range, so toInt is needed to keep the same bits as a negative Int.
        passwordConfirmDescriptionTextView.setTextColor(0xFF00FF00.toInt()) // green
        passwordConfirmDescriptionTextView.text = message
    }

    override fun displayPasswordConfirmNotMatch(message: String) {
        passwordConfirmDescriptionTextView.setTextColor(Color.parseColor("#FF9B9B9B")) // gray
        passwordConfirmDescriptionTextView.text = message
    }

    override fun displayPasswordDescription(description: String, colorCode: Int) {
        passwordDescriptionTextView.text = description
        // colorCode is resolved as a color resource id through resources, not used directly as an
        // ARGB value.
        passwordDescriptionTextView.setTextColor(resources.getColor(colorCode))
    }

    override fun showAccountLoginFragment() {
        showFragment(R.id.to_fragment_account_login, null, false, true)
    }

    override fun showErrorDialog(title: String, message: String, positiveButtonLabel: String) {
        // The positive button's lambda is empty, so tapping it only dismisses the dialog.
        ErrorDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonLabel) { _, _ -> }
            .create()
            .show()
    }

    /**
     * The watchers are held in fields so the same instances can be removed later. A new object
     * created at removal time would not match the registered one.
     */
    private val textWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each edit passes the full current password text to the presenter.
            presenter.onPasswordChanged(s.toString())
        }
    }

    private val confirmTextWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // No text is passed here, so the presenter must read passwordConfirmationInputValue to
            // compare the two inputs.
            presenter.onConfirmPasswordChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        passwordTextInput.editText?.removeTextChangedListener(textWatcher)
        passwordConfirmTextInput.editText?.removeTextChangedListener(confirmTextWatcher)
        // The fields are cleared only after the watchers are removed, so clearing them sends no
        // change events to the presenter.
        passwordTextInput.editText?.setText(null)
        passwordConfirmTextInput.editText?.setText(null)
    }
}
