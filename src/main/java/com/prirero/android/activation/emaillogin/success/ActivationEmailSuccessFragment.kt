/*
 * Shows the screen that follows an activation email, in one of two layouts: a PIN-entry form or a
 * button that opens the email app. The presenter is built and loads its arguments in onCreate, and
 * showPinLayout() may set the flag there before onCreateView reads it to choose the layout. The
 * presenter then pushes texts into the view through the display callbacks. User actions (open
 * email, resend, completed PIN) go back to the presenter. A coroutine job runs the resend
 * countdown and is cancelled in onDestroyView.
 */
package com.prirero.android.activation.emaillogin.success

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o.ActivationEmailSuccessContract
import o.AppDeps
import o.EmailLoginPresenter
import o.DigitInputListener
import o.DigitView
import app.DeviceUtils as KeyboardUtils
import app.ErrorReporter.showErrorDialog
import android.widget.ProgressBar

class ActivationEmailSuccessFragment : ActivationPageFragment(), ActivationEmailSuccessContract.View, DigitInputListener {
    private lateinit var presenter: ActivationEmailSuccessContract.Presenter

    private lateinit var questionTextView: TextView
    private lateinit var resendTextView: TextView
    private var resendCountDownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created and asked to load its arguments here, before onCreateView, because showPinLayout
        // must already hold its final value when the layout is inflated.
        presenter = EmailLoginPresenter(AppDeps.defaultSource().value, arguments, this)
        presenter.loadArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = if (showPinLayout) {
            inflater.inflate(R.layout.fragment_email_activation_success_pin, null)
        } else {
            inflater.inflate(R.layout.fragment_email_activation_success, null)
        }

        // Only the views of the chosen layout are bound. The other branch's lateinit fields stay
        // unset, so any code that reaches them must first branch on showPinLayout, as
        // initListeners and displayOpenEmailText do.
        if (showPinLayout) {
            invalidPinTextView = rootView.findViewById<TextView>(R.id.invalidPin)!!
            val placeHolder: ViewGroup = rootView.findViewById<ViewGroup>(R.id.digit_placeholder)!!
            digitView = DigitView(requireActivity(), this)
            openEmailLabel = rootView.findViewById<TextView>(R.id.openEmailLabel)!!
            placeHolder.addView(digitView?.root)
        } else {
            questionTextView = rootView.findViewById<TextView>(R.id.question)!!
            button = rootView.findViewById<MaterialButton>(R.id.openEmailButton)!!
        }
        titleTextView = rootView.findViewById<TextView>(R.id.title)!!
        descriptionTextView = rootView.findViewById<TextView>(R.id.description)!!
        progressBar = rootView.findViewById<ProgressBar>(R.id.progressBar)!!
        resendTextView = rootView.findViewById<TextView>(R.id.resend)!!

        // Runs only after every view above is bound, since the presenter's display callbacks write
        // into them.
        presenter.displayTexts()

        return rootView
    }

    override fun showPinLayout() {
        showPinLayout = true
    }

    override fun onStart() {
        super.onStart()

        initListeners()
    }

    override fun onResume() {
        super.onResume()

        // Focuses the hidden input behind the digit boxes and opens the keyboard, so the user can
        // type the code straight away.
        if (showPinLayout) {
            digitView?.let { digView ->
                digView.holder.hiddenDigitText.apply {
                    requestFocus()
                    KeyboardUtils.showKeyboardDelayed(context, this)
                }
            }
        }
    }

    private fun initListeners() {
        if (showPinLayout) {
            openEmailLabel.setOnClickListener { presenter.openEmailApp() }
        } else {
            button.setOnClickListener { presenter.openEmailApp() }
        }

        resendTextView.setOnClickListener { presenter.resendEmail() }
    }

    override fun displayQuestionText(question: String) {
        questionTextView.text = question
    }

    override fun displayOpenEmailText(open: String?) {
        if (showPinLayout) {
            openEmailLabel.text = open
            openEmailLabel.setTextColor(buttonBackgroundColor)
            return
        }

        button.text = open
        button.setBackgroundColor(buttonBackgroundColor)
        button.setTextColor(buttonFontTextColor)
    }

    override fun displayResendText(resend: String?) {
        resendTextView.text = resend
        resendTextView.setTextColor(buttonBackgroundColor)
    }

    override fun showResendText() {
        resendTextView.visibility = View.VISIBLE
    }

    override fun hideResendText() {
        resendTextView.visibility = View.GONE
    }


    override fun openEmailApp() {
        try {
            // Builds a launcher intent with a selector for the email category.
            // FLAG_ACTIVITY_NEW_TASK starts the mail app in its own task.
            val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (exception: Exception) {
            Toast.makeText(requireActivity(), "Default email app not found", Toast.LENGTH_SHORT).show()
        }
    }

    /** Code Input logic */

    private var showPinLayout = false
    private var digitView: DigitView? = null

    private lateinit var invalidPinTextView: TextView
    private lateinit var openEmailLabel: TextView

    override fun onDigitsComplete(digits: CharSequence) {
        presenter.validatePin(digits)
    }

    override fun onDigitsChange(digits: CharSequence) {
        // Any edit to the digits clears a previous error state.
        hideInvalidCodeLayout()
    }

    /**
     * Shows the error message and gives every digit box the error background.
     */
    override fun showInvalidCodeLayout() {
        invalidPinTextView.visibility = View.VISIBLE

        digitView?.let { digView ->
            val errorDrawable = digView.resources.getDrawable(R.drawable.digit_box_error)
            digView.digitBoxes.forEach {
                it.background = errorDrawable
            }
        }
    }

    fun hideInvalidCodeLayout() {
        // INVISIBLE rather than GONE keeps the message's space in the layout, so the boxes do not
        // shift when the error toggles.
        invalidPinTextView.visibility = View.INVISIBLE

        digitView?.let { digView ->
            val errorDrawable = digView.resources.getDrawable(R.drawable.digit_box)
            digView.digitBoxes.forEach {
                it.background = errorDrawable
            }
        }
    }

    /**
     * Waits one second per tick before counting down and writes the remaining time after each
     * decrement. Example with 3: after 1 s it shows "label (00:02)", then "(00:01)", then
     * "(00:00)". At zero it makes the text clickable again, calls restoreResendText and stops,
     * about 3 s in all. A start value of 0 or below returns at once and leaves the text as it was.
     */
    override fun startResendCountDown(label: String?, countDownStartSecond: Int) {
        resendCountDownJob = AppDeps.appScope.launch {
            var currentSecond = countDownStartSecond

            if (currentSecond <= 0) return@launch
            
            delay(DateUtils.SECOND_IN_MILLIS)

            while (true) {
                currentSecond--

                resendTextView.isClickable = false
                resendTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray_mid))
                resendTextView.text = "$label (${DateUtils.formatElapsedTime(currentSecond.toLong())})"

                if (currentSecond == 0) {
                    resendTextView.isClickable = true
                    presenter.restoreResendText()
                }
                if (currentSecond <= 0) {
                    break
                }

                delay(DateUtils.SECOND_IN_MILLIS)
            }
        }
    }

    override fun displayInvalidCodeText(invalidMessage: String) {
        invalidPinTextView.text = invalidMessage
    }

    override fun clearPinFields(millisBeforeExecution: Long) {
        // Handler() posts to the calling thread's Looper after the delay. Because digitView is
        // read inside the runnable, a clear that fires after onDestroyView does nothing.
        Handler().postDelayed({
            digitView?.let { view ->
                view.digitBoxes.forEach {
                    it.setText("")
                }
                // The hidden field is cleared as well as the visible boxes, so the next input
                // starts from an empty code.
                view.holder.hiddenDigitText.setText("")
            }
        }, millisBeforeExecution)
    }

    override fun showBackEndErrorDialog(errorCode: Int, i18nKey: String?) {
        // Maps the backend status to a dialog number and message key. 400 and 401 share the
        // invalid-code key with different numbers. 405 and 412 both give 1151. 500, 502 and 504
        // each have their own number. Any other status falls back to 1154. The i18nKey argument is
        // not read here.
        when (errorCode) {
            400 -> showErrorDialog(childFragmentManager, 1150, "instantiation.invalid_activation_code")
            401 -> showErrorDialog(childFragmentManager, 1152, "instantiation.invalid_activation_code")
            405 -> showErrorDialog(childFragmentManager, 1151, "instantiation.manifest_incompatibility")
            412 -> showErrorDialog(childFragmentManager, 1151, "instantiation.manifest_incompatibility")
            500 -> showErrorDialog(childFragmentManager, 1158, "instantiation.activation_assistance")
            502 -> showErrorDialog(childFragmentManager, 1157, "instantiation.activation_assistance")
            504 -> showErrorDialog(childFragmentManager, 1156, "instantiation.activation_assistance")
            else -> showErrorDialog(childFragmentManager, 1154, "instantiation.activation_assistance")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling digitView and cancelling the countdown stops late callbacks and ticks from
        // writing into views of a destroyed layout.
        digitView = null
        resendCountDownJob?.cancel()
        resendCountDownJob = null
    }
}
