/*
 * Builds a third-party-login activation form from the configured activation type, submits its
 * values and routes the user based on the response. showForm puts each configured field into the
 * view and records it in fields under its view tag. submit later reads the values back by the same
 * tags, so it only works after showForm has run. The request result is observed on the view's
 * lifecycle and toggles the button and progress bar. A successful response with an account name
 * saves an account in the app coroutine scope, then either installs a single invitation or opens
 * the event list.
 */
package o

import android.content.Context
import androidx.lifecycle.Observer
import com.prirero.android.R
import com.prirero.android.activation.data.TplInvitationResponse
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.launch

class ThirdPartyLoginPresenter(
    val view: ActivationView,
    private val interactor: ActivationInteractor = ActivationDefaults.interactor(),
    settings: ActivationSettings = ActivationDefaults.settings()
) : BasePresenter(view, settings), FormCallbacks {

    private val activationType = findActivationType(ActivationInfo.Type.ThirdPartyLogin.id)
    /**
     * Filled only in showForm. Because this is a HashMap, submit visits fields in hash order, so
     * the first missing field it reports need not be the first one on screen.
     */
    private val fields = HashMap<String, ActivationInfo.Field>()

    override fun showForm() {

        val form = activationType.form.orEmpty()

        // Sorts entries by the Field values themselves, and toMap keeps that order, so this
        // decides the order inputs are added to the view.
        form.toList()
            .sortedBy { (_, value) -> value }
            .toMap()
            .forEach { (key, field) ->

                fields[key] = field

                // Select fields become spinners with their values and label; every other parsed
                // type goes to a text input that receives that type.
                when (ActivationInfo.Field.FieldType.fromString(field.type)) {
                    ActivationInfo.Field.FieldType.Select -> {
                        view.addSpinnerInputField(
                            key,
                            field.values.orEmpty(),
                            field.label.orEmpty()
                        )
                    }
                    else -> {
                        view.addTextInputField(
                            ActivationInfo.Field.FieldType.fromString(field.type),
                            key,
                            field.placeholder.orEmpty()
                        )
                    }
                }
            }

        super.finishSetup()

        // With policies present the button starts disabled until updateButtonState finds the form
        // valid; otherwise it starts enabled.
        if (policies.isNotEmpty()) {
            view.addPrireRoPolicies(policies)
            view.disableButton()
        } else {
            view.enableButton()
        }

        view.hideProgressBar()

        // A fixed localization key is used only when the value is null; an empty string is passed
        // through to localize.
        view.displayTitleText(
            localize(
                activationType.title ?: "activation.tpl_login_screen.title"
            )
        )
        view.displayDescriptionText(
            localize(
                activationType.text ?: "activation.tpl_login_screen.text"
            )
        )

        view.displayButtonText(
            localize(
                activationType.continueLabel ?: "instantiation.continue_button_title"
            )
        )

        // Notices show only when present and non-empty, formatted with the app's i18n
        // configuration.
        activationType.noticesHtml?.let {
            if (it.isNotEmpty()) {
                view.showNoticesHtml(
                    translator().format(
                        it,
                        appConfig().i18n
                    )
                )
            }
        }
    }

    override fun submit() {

        // check every form field has an appropriate value
        fields.forEach { (key, field) ->
            val value = view.getValueFromViewWithTag(key)
            // Whitespace-only input counts as blank; one blank required field aborts the whole
            // submit before tracking or any request.
            if (!field.optional && value.isBlank()) {
                view.showErrorOnTextInputFieldWithTag(
                    key,
                    translator().translate("activation.mandatory_field_error")
                )
                return
            }
        }

        trackSubmit()

        // Blank optional values are still sent, as empty or whitespace strings.
        val data = HashMap<String, String>().apply {
            fields.forEach { (key, _) ->
                put(key, view.getValueFromViewWithTag(key))
            }
        }

        val endpoint = activationType.endpoint
        // A missing endpoint ends submit silently, after trackSubmit has already run.
        if (endpoint.isNullOrEmpty()) return

        // The same token is sent with the request and stored on the saved account.
        val token = authToken()

        // Each submit call attaches a new observer, which stops receiving results once the view's
        // lifecycle ends.
        ActivationApi.service()
            .activateViaThirdPartyLogin(endpoint, token, activation = data)
            .observe(
                view.lifecycleOwner,
                Observer { result ->
                    when (result) {
                        is NetworkResult.Loading -> {
                            Logger.logDebug("loading thirdParty activation...")
                            view.hideButton()
                            view.showProgressBar()
                        }
                        is NetworkResult.Success -> {
                            // Any other data type here throws ClassCastException.
                            val accountRes = result.data as TplInvitationResponse
                            view.showButton()
                            view.hideProgressBar()
                            // With an empty account name the button is restored but nothing is
                            // saved and no navigation happens.
                            if (accountRes.accountName.isNotEmpty()) {

                                ActivationDefaults.appScope.launch {

                                    // The icon URL is dispatch's result cast to String;
                                    // substring(2, 4) throws if the resource string is shorter
                                    // than four characters. fieldValues are the same values that
                                    // were submitted.
                                    val account = DBAccount(
                                        name = accountRes.accountName,
                                        type = DBAccount.Type.ThirdPartyClient,
                                        // resolved through an indirect keyed call
                                        iconUrl = CallDispatcher.dispatch(
                                            arrayOf<Any?>(CallDispatcher.Target.instance()),
                                            1068949339,
                                            -1068949333,
                                            (Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication")
                                                .invoke(null) as Context).applicationContext.resources
                                                .getString(R.string.pspdf__page_overlay)
                                                .substring(2, 4).length + 953979461
                                        ) as String,
                                        token = token,
                                        fieldValues = data
                                    )

                                    interactor.saveAccount(account)

                                    val url = accountRes.url.orEmpty()

                                    if (url.isNotEmpty()) {
                                        // Keeps the text after the first '?': "host/cb?a=1&b=2"
                                        // gives "a=1&b=2". Without a '?', the whole URL is kept.
                                        setCallbackQuery(url.substringAfter("?"))
                                    }

                                    val invitations = accountRes.invitations
                                    // Exactly one invitation is installed directly by its actcode;
                                    // null, zero or several invitations lead to the event list.
                                    if (invitations != null && invitations.size == 1) {
                                        view.installEvent(
                                            invitations[0].actcode
                                        )
                                    } else {
                                        view.showEventListFragment(
                                            accountRes.accountName
                                        )
                                    }
                                }
                            }
                        }
                        is NetworkResult.Error -> {
                            Logger.logError("thirdParty activation failed with: $result" + ".exception")
                            // The HTTP error appears only when a status code exists; the button
                            // and progress bar are reset either way.
                            result.statusCode?.let { view.showHttpError(it) }
                            view.showButton()
                            view.hideProgressBar()
                        }
                    }
                }
            )
    }

    override fun updateButtonState() {
        // The button follows isFormValid on every call, with no other state kept.
        if (isFormValid()) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }
}
