/*
 * Shows the third-party-login activation page, whose input form is built at runtime from fields
 * the ThirdPartyLoginPresenter supplies. The presenter is created in onCreate, views are bound in
 * onCreateView before presenter.start(), and the continue button's listener is set in onStart.
 * Text and spinner fields are appended to formContainer, and the presenter reads values back and
 * shows errors by looking up each field id as a view tag. Back-end failures become an error
 * dialog, and installEvent sends an activation code on to the sync screen.
 */
package com.prirero.android.activation.thirdpartylogin

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo
import shared.ActivationSpinnerAdapter as ActivationSpinnerData
import shared.ErrorDialogs as ErrorDialog
import o.ActivationContract as ThirdPartyLoginActivation
import o.ThirdPartyLoginPresenter

class ActivationThirdPartyLoginFragment : ActivationPageFragment(), ThirdPartyLoginActivation.View {

    private lateinit var presenter: ThirdPartyLoginActivation.Presenter

    private lateinit var formContainer: LinearLayout
    private lateinit var prireRoPolicyContainer: LinearLayout
    private lateinit var noticesHtml: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = ThirdPartyLoginPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Inflated with a null parent, so the root's XML layout parameters are not resolved
        // against container.
        val thirdPartyLoginView = inflater.inflate(R.layout.fragment_third_party_login_activation, null)

        formContainer = thirdPartyLoginView.findViewById<LinearLayout>(R.id.formContainer)!!
        prireRoPolicyContainer = thirdPartyLoginView.findViewById<LinearLayout>(R.id.prireRoPolicyContainer)!!

        button = thirdPartyLoginView.findViewById<MaterialButton>(R.id.continueButton)!!
        titleTextView = thirdPartyLoginView.findViewById<TextView>(R.id.title)!!
        descriptionTextView = thirdPartyLoginView.findViewById<TextView>(R.id.description)!!
        progressBar = thirdPartyLoginView.findViewById<ProgressBar>(R.id.progressBar)!!
        noticesHtml = thirdPartyLoginView.findViewById<TextView>(R.id.noticesHtml)!!

        // Runs only after every view field is bound, so any View callback the presenter makes
        // during start finds the lateinit fields set.
        presenter.start()

        return thirdPartyLoginView
    }

    override fun onStart() {
        super.onStart()

        initListeners()
    }

    private fun initListeners() {
        button.setOnClickListener {
            // Clicks while the button is flagged disabled never reach the presenter;
            // setOnClickListener replaces the previous listener on each onStart.
            if (isButtonEnabled) {
                presenter.onButtonClicked()
            }
        }
    }

    override fun showNoticesHtml(html: String) {
        noticesHtml.visibility = View.VISIBLE
        noticesHtml.text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(html)
        }

        noticesHtml.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>) {
        // Each call appends another policy view to the container.
        prireRoPolicyContainer.addView(createPrireRoPolicyView(legalRequirements))
    }

    override fun onPolicyCheckBoxClicked() {
        presenter.onPolicyCheckBoxClicked()
    }

    override fun addTextInputField(fieldType: ActivationInfo.Field.FieldType, id: String, placeholder: String) {
        // Fields are appended in call order, so the form lists them in the order the presenter
        // adds them.
        formContainer.addView(createTextInputField(fieldType, id, placeholder))
    }

    override fun addSpinnerInputField(id: String, values: List<ActivationInfo.Value>, label: String) {
        formContainer.addView(createSpinnerInputField(id, values, label))
    }

    /**
     * Returns the value for the field tagged id, or an empty string when no view has that tag, the
     * view is another type, or a spinner has no adapter data or a null identifier.
     */
    override fun getValueFromViewWithTag(id: String): String {
        var returnValue = ""
        val viewWithTag: View? = formContainer.findViewWithTag(id)

        if (viewWithTag is TextInputLayout) {
            // The text lives in the EditText nested inside the layout, not in the layout itself.
            returnValue = viewWithTag.editText?.text.toString()
        } else if (viewWithTag is android.widget.EditText) {
            returnValue = viewWithTag.text.toString()
        } else if (viewWithTag is Spinner) {
            // Spinner values come from the adapter data stored under the same id, not from the
            // displayed text; selecting position 2 returns the identifier of values[2].
            val spinnerData: ActivationSpinnerData? = activationSpinnerDataAdapters.get(id)
            if (spinnerData != null) {
                val selectedItemPosition = viewWithTag.selectedItemPosition
                val value = spinnerData.values[selectedItemPosition]?.identifier
                if (value != null) {
                    returnValue = value
                }
            }
        }

        return returnValue
    }

    override fun showErrorOnTextInputFieldWithTag(id: String, errorMessage: String) {
        // When no view carries this tag, the safe calls make this a no-op.
        val textInputLayout = formContainer.findViewWithTag<TextInputLayout>(id)
        textInputLayout?.isErrorEnabled = true
        textInputLayout?.error = errorMessage
    }

    /**
     * Undoes showErrorOnTextInputFieldWithTag for the same tag; a missing tag is ignored.
     */
    fun clearErrorOnTextInputFieldWithId(id: String) {
        val textInputLayout = formContainer.findViewWithTag<TextInputLayout>(id)
        textInputLayout?.isErrorEnabled = false
        textInputLayout?.error = ""
    }

    override fun showBackEndErrorDialog(errorCode: Int, i18nKey: String?) {
        val errorDialogCode: Int
        val errorDialogKey: String

        // 401 maps to dialog 1704 with the unauthorized key; any other code, for example 500, maps
        // to 1601 with the activation-assistance key.
        if (errorCode == 401) {
            errorDialogCode = 1704
            errorDialogKey = "account.tpl.unauthorized"
        } else {
            errorDialogCode = 1601
            errorDialogKey = "instantiation.activation_assistance"
        }

        // Uses childFragmentManager, so the dialog is owned by this fragment.
        ErrorDialog.show(childFragmentManager, errorDialogCode, errorDialogKey)
    }

    override fun installEvent(activationCode: String) {
        // Marks the sync request as an invitation opened from the event list.
        val params = SyncParams
                .isAnInvitation(true)
                .openedFromEventList(true)

        // Only the activation code and params are filled in; the other request slots are null. The
        // false third argument to setPopUpTo means the popped entries' state is not saved.
        val argument = SyncFragment.createRequest(activationCode, null, null, params, null)

        // Clear the back stack up to and including the navigation graph root
        NavHostFragment.findNavController(this)
                .navigate(argument, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true, false).build())
    }
}
