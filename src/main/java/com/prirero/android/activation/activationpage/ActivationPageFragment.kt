/*
 * Base Android fragment for the activation screen, acting as the View half of an
 * ActivationPageContract pair. onCreate builds the button colours and a tint list, then creates
 * and starts the presenter; onDestroyView stops it. The presenter drives the screen through the
 * display, button, progress, dialog and navigation methods below. Protected helpers build labelled
 * text fields and spinners at runtime, keeping each spinner's adapter under its field tag. onStart
 * saves the window's soft input mode and sets pan-and-hidden, and onStop restores the saved mode.
 */
package com.prirero.android.activation.activationpage

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.dialogs.NoInternetDialog
import com.prirero.android.eventlist.EventListFragment
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.legalrequirements.PrireRoPolicyCreator
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.legalrequirements.dialog.EventPolicyDialog
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.navdoc.WebViewNavDoc

import androidx.appcompat.app.AlertDialog
import shared.ActivationPageContract
import shared.ActivationPagePresenter
import shared.ActivationSpinnerAdapter
import shared.AppEditText
import shared.ErrorDialogs
import shared.hideKeyboard
import shared.report
import shared.translate

/**
 * The lateinit views are never assigned in this class, so they must be set before the presenter
 * calls any display, button or progress method, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
open class ActivationPageFragment : CoreFragment(), ActivationPageContract.View,
    PrireRoPolicyCreator.PrireRoPolicyCheckBoxListener {

    private lateinit var presenter: ActivationPageContract.Presenter

    protected lateinit var button: MaterialButton
    protected lateinit var descriptionTextView: TextView
    protected lateinit var titleTextView: TextView
    protected lateinit var progressBar: ProgressBar
    /**
     * Mirrors button.isEnabled as last set by enableButton or disableButton; only this class and
     * its subclasses can write it.
     */
    var isButtonEnabled: Boolean = false
        protected set

    /**
     * White by default from onCreate; setButtonFontColor replaces it.
     */
    var buttonFontTextColor: Int = 0
    var buttonBackgroundColor: Int = 0

    /**
     * Resolved by first matching state: an enabled button gets buttonBackgroundColor, and the
     * empty state set matches every other case, giving the disabled colour.
     */
    lateinit var tintColorStateList: ColorStateList

    /**
     * Keyed by field tag; building a second spinner with the same tag replaces the earlier
     * adapter.
     */
    protected var activationSpinnerDataAdapters = HashMap<String, ActivationSpinnerAdapter>()

    /**
     * Holds the window's mode from onStart so onStop can put it back.
     */
    private var currentSoftInputMode =  0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        buttonBackgroundColor = ContextCompat.getColor(requireContext(),
            R.color.prirero_orange)
        buttonFontTextColor =
            ContextCompat.getColor(requireContext(), android.R.color.white)

        // The empty state set matches everything, so it must come last or the enabled colour would
        // never be picked.
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf())
        val colors = intArrayOf(buttonBackgroundColor,
            ContextCompat.getColor(requireContext(), R.color.act_disabled_button_color))

        tintColorStateList = ColorStateList(states, colors)

        // The presenter may call back into this fragment from start(), so the colours and tint
        // list above are ready before it runs.
        presenter = ActivationPagePresenter(this)
        presenter.start()
    }

    override fun onStart() {
        super.onStart()
        // A clickable root consumes touches, so they do not reach views underneath it.
        view?.isClickable = true
        // Saving must come before setting, or the saved value would be this screen's own mode and
        // the activity's prior mode would be lost.
        saveCurrentSoftKeyboardInputMode()
        setSoftKeyboardInputMode()
    }

    private fun saveCurrentSoftKeyboardInputMode() {
        currentSoftInputMode = activity?.window?.attributes?.softInputMode ?: 0
    }

    private fun setSoftKeyboardInputMode() {
        // Pan shifts the window instead of resizing it, and the keyboard stays hidden when the
        // screen opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden before the activity's previous input mode is restored.
        hideKeyboard(requireContext(), view)
        restoreSoftInputMode(activity as PrireRoActivity)
    }

    private fun restoreSoftInputMode(prireRoActivity: PrireRoActivity?) {
        prireRoActivity?.window?.setSoftInputMode(currentSoftInputMode)
    }

    override fun getViewName(): String {
        return "activation"
    }

    override fun displayTitleText(text: String) { titleTextView.text = text }

    override fun displayDescriptionText(text: String) {
        descriptionTextView.text = text
    }

    override fun displayButtonText(text: String) {
        button.text = text
        button.contentDescription = text
    }

    override fun enableButton() {
        isButtonEnabled = true
        button.isEnabled = true
        // One tint list serves both states because the button's enabled flag picks the colour.
        button.backgroundTintList = tintColorStateList
    }

    override fun disableButton() {
        isButtonEnabled = false
        button.isEnabled = false
        button.backgroundTintList = tintColorStateList
    }

    override fun showButton() {
        button.visibility = View.VISIBLE
    }

    override fun hideButton() {
        button.visibility = View.GONE
    }

    /**
     * Only rebuilds the tint list; the button shows the new colour at the next enableButton or
     * disableButton call.
     */
    override fun setButtonColor(buttonColor: Int) {
        buttonBackgroundColor = buttonColor

        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf())
        val colors = intArrayOf(buttonColor,
            ContextCompat.getColor(requireContext(), R.color.act_disabled_button_color))
        tintColorStateList = ColorStateList(states, colors)
    }

    override fun setButtonFontColor(buttonFontColor: Int) {
        buttonFontTextColor = buttonFontColor
    }

    /**
     * Does nothing here; as the class is open, subclasses may override it.
     */
    override fun onPolicyCheckBoxClicked() {
    }

    override fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    protected fun createPrireRoPolicyView(legalRequirements: ArrayList<LegalRequirement>): View {
        return PrireRoPolicyCreator(requireActivity(), this).createPrireRoPolicyView(legalRequirements)
    }

    private fun createTextLabel(text: String): TextView {
        val labelTextView = TextView(requireActivity())
        val labelLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        // Margins are given in dp and scaled by the system display density, e.g. 35dp at density
        // 2.0 gives 70px.
        labelLayoutParams.setMargins(
            (35f * Resources.getSystem().displayMetrics.density).toInt(),
            (20f * Resources.getSystem().displayMetrics.density).toInt(), // top
            (35f * Resources.getSystem().displayMetrics.density).toInt(),
            (0f * Resources.getSystem().displayMetrics.density).toInt()) // bottom
        labelTextView.layoutParams = labelLayoutParams
        labelTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray_dark))
        labelTextView.text = text

        return labelTextView
    }

    protected fun createTextInputFieldWithLabel(fieldType: ActivationInfo.Field.FieldType,
                                                fieldTag: String,
                                                labelText: String,
                                                inputHint: String): LinearLayout {

        val parentLayout = LinearLayout(requireActivity())
        parentLayout.orientation = LinearLayout.VERTICAL
        parentLayout.gravity = Gravity.LEFT

        // A blank label adds no label view, so the layout holds only the input field.
        if (labelText.isNotBlank()) {
            parentLayout.addView(createTextLabel(labelText))
        }

        parentLayout.addView(createTextInputField(fieldType, fieldTag, inputHint))

        return parentLayout
    }

    protected fun createTextInputField(fieldType: ActivationInfo.Field.FieldType,
                                       fieldTag: String,
                                       inputHint: String): TextInputLayout {

        val textInputLayout = TextInputLayout(requireContext())
        val textInputLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        textInputLayoutParams.setMargins(
            (30f * Resources.getSystem().displayMetrics.density).toInt(),
            (2f * Resources.getSystem().displayMetrics.density).toInt(), // top
            (30f * Resources.getSystem().displayMetrics.density).toInt(),
            (0f * Resources.getSystem().displayMetrics.density).toInt()) // bottom

        textInputLayout.layoutParams = textInputLayoutParams
        // The hint goes through translate(), while label text is shown as given.
        textInputLayout.hint = inputHint.translate()

        val textInputEditText = AppEditText(textInputLayout.context)
        textInputLayout.addView(textInputEditText)
        textInputEditText.id = View.generateViewId()
        // The tag carries fieldTag, the same key spinners use, and the id comes from
        // View.generateViewId so each field gets its own.
        textInputEditText.tag = fieldTag
        textInputEditText.isSingleLine = true
        textInputEditText.maxLines = 1
        textInputEditText.setTextColor(Color.parseColor("#FF4A4A4A"))
        textInputEditText.setHintTextColor(Color.parseColor("#FF9B9B9B"))

        // Textfield and Email both get plain text with the email variation; an unmatched type is
        // reported and keeps the edit text's default input type.
        when (fieldType) {
            ActivationInfo.Field.FieldType.Textfield ->
                textInputEditText.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            ActivationInfo.Field.FieldType.Number ->
                textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER

            ActivationInfo.Field.FieldType.Password ->
                textInputEditText.inputType =  InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD

            ActivationInfo.Field.FieldType.Email ->
                textInputEditText.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            else ->
                "Unknown field type".report()
        }

        return textInputLayout
    }

    protected fun createSpinnerInputField(fieldTag: String,
                                          values: List<ActivationInfo.Value>,
                                          labelText: String): View {

        val parentLayout = LinearLayout(requireActivity())
        parentLayout.orientation = LinearLayout.VERTICAL

        if (labelText.isNotBlank()) {
            parentLayout.addView(createTextLabel(labelText))
        }

        val spinner = Spinner(requireActivity())
        // The id is derived from the tag, so the same tag always gives the same id, while
        // different tags whose hash codes match would share one.
        spinner.id = fieldTag.hashCode()

        spinner.tag = fieldTag
        val adapter = ActivationSpinnerAdapter(requireActivity(), values)
        // Kept under the tag so the adapter stays reachable after the view is built.
        activationSpinnerDataAdapters[fieldTag] = adapter

        spinner.adapter = adapter

        val spinnerLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)

        // With a label the spinner sits 15dp below it with 30dp sides; without one it gets a 50dp
        // top margin, 30dp on the left and none on the right.
        if (labelText.isNotBlank()) {
            spinnerLayoutParams.setMargins(
                (30f * Resources.getSystem().displayMetrics.density).toInt(),
                (15f * Resources.getSystem().displayMetrics.density).toInt(), // top
                (30f * Resources.getSystem().displayMetrics.density).toInt(),
                (0f * Resources.getSystem().displayMetrics.density).toInt()) // bottom
        } else {
            spinnerLayoutParams.setMargins(
                (30f * Resources.getSystem().displayMetrics.density).toInt(),
                (50f * Resources.getSystem().displayMetrics.density).toInt(), // top
                (0f * Resources.getSystem().displayMetrics.density).toInt(),
                (0f * Resources.getSystem().displayMetrics.density).toInt()) // bottom
        }

        spinner.layoutParams = spinnerLayoutParams

        parentLayout.addView(spinner)

        return parentLayout
    }

    override fun showFragment(navigationId: Int, bundle: Bundle?,
                              addToBackstack: Boolean, clearBackStack: Boolean ) {

        // clearBackStack wins: it pops the whole nav graph, inclusive. Otherwise, when
        // addToBackstack is false, it pops back to navigationId inclusive before navigating; with
        // both false it uses default options, e.g. clear=true and add=true still empties the
        // stack.
        findNavController()
            .navigate(navigationId, bundle, if (clearBackStack) {
                NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
            } else if (!addToBackstack) {
                NavOptions.Builder().setPopUpTo(navigationId, true).build()
            } else null
        )
    }

    /** Opens the destination of a navigation action with its arguments. */
    protected fun navigateTo(actionId: Int, bundle: Bundle?) {
        // Unlike showFragment, passes no NavOptions, so the back stack is left as the action
        // defines it.
        findNavController().navigate(actionId, bundle)
    }

    override fun showToastMessage(message: String) {
        // Returns without a toast when the fragment is no longer attached.
        Toast.makeText(context ?: return, message, Toast.LENGTH_SHORT).show()
    }

    override fun showActivationEmailLoginFragment() {
        findNavController().navigate(R.id.to_fragment_email_login)
    }

    override fun showActivationThirdPartyLoginFragment() {
        findNavController().navigate(R.id.to_fragment_third_party)
    }

    override fun showActivationSsoFragment() {
        findNavController().navigate(R.id.to_fragment_sso)
    }

    override fun showActivationEventLoginFragment() {
        findNavController().navigate(R.id.to_fragment_event_login)
    }

    override fun showActivationAccountLoginLandingFragment() {
        findNavController().navigate(R.id.to_fragment_account_login_landing)
    }

    override fun showActivationUniversalLoginFragment() {
        findNavController().navigate(R.id.to_fragment_universal_login)
    }

    override fun showActivationWithScanFragment() {
        // The scan page gets a new WebViewNavDoc under the "nav_doc" key.
        findNavController().navigate(R.id.to_fragment_activation_scan, Bundle().apply {
            putSerializable("nav_doc", WebViewNavDoc())
        })
    }

    override fun showActivationListPageFragment() {
        findNavController().navigate(R.id.to_fragment_activation_list)
    }

    override fun showEventPolicyDialog(activationCode: String, legalRequirements: ArrayList<LegalRequirement>) {
        // The activation code is submitted only from the dialog's callback, so nothing is sent
        // until the dialog invokes it.
        val fragment = EventPolicyDialog.newInstance {
            presenter.submitActivationCode(activationCode)
        }
        val args = Bundle()
        // The list goes into the dialog's arguments as a Serializable under "legal_requirements".
        args.putSerializable("legal_requirements", legalRequirements)
        fragment.arguments = args

        fragment.show(childFragmentManager, "event_policy_dialog")
    }

    override fun showEventListFragment(email: String) {
        // The email is stored under "new_account" in the direction's arguments, and the whole nav
        // graph is popped so back does not return to activation.
        findNavController().navigate(EventListFragment.navDirection(false, true).apply {
            arguments.putString("new_account", email)
        }, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
    }

    override fun showDialog(title: String, message: String, positiveButtonText: String,
                            negativeButtonText: String, t: Any?) {

        val dialogBuilder = AlertDialog.Builder(requireActivity())
        dialogBuilder.setTitle(title)
        dialogBuilder.setMessage(message)

        // An empty text leaves that button off the dialog; both buttons report the same presenter
        // callback.
        if (positiveButtonText.isNotEmpty()) {
            dialogBuilder.setPositiveButton(positiveButtonText) { _, _ ->
                presenter.onDialogButtonClicked()
            }
        }

        if (negativeButtonText.isNotEmpty()) {
            dialogBuilder.setNegativeButton(negativeButtonText) { _, _ ->
                presenter.onDialogButtonClicked()
            }
        }

        dialogBuilder.create().show()
    }

    override fun showNoInternetDialog() {
        NoInternetDialog().show(childFragmentManager, "no_internet_dialog")
    }

    override fun showBackEndErrorDialog(errorCodeForUI: Int, i18nKey: String?) {
        // A null i18n key falls back to "general.operation_failed".
        ErrorDialogs.show(childFragmentManager, errorCodeForUI, i18nKey
            ?: "general.operation_failed")
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        // viewLifecycleOwner throws IllegalStateException if called when the fragment has no view.
        return viewLifecycleOwner
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is stopped after the view is gone, and the isInitialized check avoids an
        // exception when the button was never assigned.
        presenter.stop()
        if (::button.isInitialized) {
            button.setOnClickListener(null)
        }
    }
}
