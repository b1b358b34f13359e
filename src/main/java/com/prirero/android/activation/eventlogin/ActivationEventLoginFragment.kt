/*
 * Runs the event-login activation page as the view side of a presenter pair. Edits, button taps
 * and policy checks go to the presenter, which calls back to set hints, notices HTML and policy
 * views, and reads the typed values through two properties. The presenter is built in onCreate and
 * started only after every view is bound, so its callbacks find the lateinit fields set. Text
 * watchers are attached in onStart and detached in onDestroyView. An activation request navigates
 * to the sync screen unless the device is offline.
 */
package com.prirero.android.activation.eventlogin

import android.annotation.SuppressLint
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
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.dialogs.NoInternetDialog
import com.prirero.android.dialogs.YesNoDialog
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.legalrequirements.data.LegalRequirement
import o.EventLoginContract.EventLoginPresenter
import o.EventLoginContract.EventLoginView
import o.EventLoginPresenterImpl
import common.NetworkInfo as NetworkUtils

/**
 * Activation page where the user logs in to an event with e-mail and password.
 */
class ActivationEventLoginFragment : ActivationPageFragment(), EventLoginView {

  /**
   * Created in onCreate, so the watchers and view callbacks must not run before then or this
   * throws.
   */
  private lateinit var presenter: EventLoginPresenter

  private lateinit var prireRoPolicyContainer: LinearLayout
  private lateinit var emailTextInput: TextInputLayout
  private lateinit var passwordTextInput: TextInputLayout
  private lateinit var noticesHtml: TextView

  /**
   * Only onTextChanged matters: each edit sends the field's whole current text to the presenter,
   * not just the changed part.
   */
  private val emailTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      presenter.onEmailChanged(s.toString())
    }

    override fun afterTextChanged(s: Editable) {}
  }

  private val passwordTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      presenter.onPasswordChanged(s.toString())
    }

    override fun afterTextChanged(s: Editable) {}
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    presenter = EventLoginPresenterImpl(view = this)
  }

  @SuppressLint("InflateParams")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated with no parent, so layout params on the layout's root are not applied.
    val view = inflater.inflate(R.layout.fragment_event_login_activation, null)
    prireRoPolicyContainer = view.findViewById<LinearLayout>(R.id.prireRoPolicyContainer)!!
    // These four fields come from the superclass and are assigned here.
    titleTextView = view.findViewById<TextView>(R.id.titleTextView)!!
    descriptionTextView = view.findViewById<TextView>(R.id.descriptionTextView)!!
    emailTextInput = view.findViewById<TextInputLayout>(R.id.emailTextInput)!!
    passwordTextInput = view.findViewById<TextInputLayout>(R.id.passwordTextInput)!!
    button = view.findViewById<MaterialButton>(R.id.button)!!
    progressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!
    noticesHtml = view.findViewById<TextView>(R.id.noticesHtml)!!
    // Called last so every field the presenter may touch is already bound.
    presenter.start()

    return view
  }

  override fun onStart() {
    super.onStart()
    initListeners()
  }

  private fun initListeners() {
    // Taps are ignored while the inherited isButtonEnabled flag is false.
    button.setOnClickListener { if (isButtonEnabled) presenter.onLoginClicked() }
    // onStart can run again while the view still exists, so each watcher is removed before being
    // added; otherwise it would be attached twice and the presenter would get every edit twice.
    emailTextInput.editText?.removeTextChangedListener(emailTextWatcher)
    emailTextInput.editText?.addTextChangedListener(emailTextWatcher)
    passwordTextInput.editText?.removeTextChangedListener(passwordTextWatcher)
    passwordTextInput.editText?.addTextChangedListener(passwordTextWatcher)
  }

  override fun showNoticesHtml(html: String) {
    noticesHtml.visibility = View.VISIBLE
    // Uses the flag-taking fromHtml on API 24 and later, and the one-argument form on older
    // devices.
    noticesHtml.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    } else {
      @Suppress("DEPRECATION")
      Html.fromHtml(html)
    }
    // Makes links in the notices clickable.
    noticesHtml.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun displayEmailInputHint(emailInputHint: String) {
    emailTextInput.hint = emailInputHint
  }

  override fun displayPasswordInputHint(passwordInputHint: String) {
    passwordTextInput.hint = passwordInputHint
  }

  /**
   * Yields the string "null" if the layout has no edit text.
   */
  override val emailInputValue get() = emailTextInput.editText?.text.toString()

  override val passwordInputValue get() = passwordTextInput.editText?.text.toString()

  /**
   * Each call appends another policy view, so calling it twice shows the policies twice.
   */
  override fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>) {
    val prireRoPolicyView = createPrireRoPolicyView(legalRequirements)
    prireRoPolicyContainer.addView(prireRoPolicyView)
  }

  override fun onPolicyCheckBoxClicked() = presenter.onPolicyChecked()

  override fun activateWithActivationPlus(
    activationCode: String,
    activationPlus: NodeInfo.ActivationPlus
  ) {

    // Offline means the dialog is shown and navigation is skipped.
    if (internetDialogIsShown(parentFragmentManager)) return

    NavHostFragment.findNavController(this).navigate(
      SyncFragment.createRequest(activationCode, null, null, null, activationPlus)
    )
  }

  /**
   * True only when offline and a manager was given: offline with a null manager returns false, so
   * the caller navigates anyway.
   */
  private fun internetDialogIsShown(fragmentManager: FragmentManager?): Boolean =
    when {
      !NetworkUtils.isOnline() -> {
        fragmentManager?.let {
          NoInternetDialog().show(fragmentManager, "no_internet_dialog")
        } != null
      }
      else -> false
    }

  /**
   * Confirming navigates to sync as neither opened from the event list nor an invitation, with no
   * activation-plus data; cancelling tells the presenter.
   */
  fun showReopenEventDialog(activationCode: String, title: String, message: String) {
    YesNoDialog().showSelf(childFragmentManager, title, message,
      { _, _ ->
        val syncParams = SyncParams
          .openedFromEventList(false)
          .isAnInvitation(false)

        NavHostFragment.findNavController(this)
          .navigate(SyncFragment.createRequest(activationCode, null, null, syncParams, null))
      },
      { _, _ -> presenter.onReopenCancelled() })
  }

  override fun onDestroyView() {
    super.onDestroyView()
    emailTextInput.editText?.removeTextChangedListener(emailTextWatcher)
    passwordTextInput.editText?.removeTextChangedListener(passwordTextWatcher)
    // Cleared after the watchers are removed, so clearing does not reach the presenter as an edit.
    emailTextInput.editText?.text = null
    passwordTextInput.editText?.text = null
  }
}
