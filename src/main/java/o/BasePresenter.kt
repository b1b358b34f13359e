package o

import com.prirero.android.models.ActivationInfo
import shared.ActivationPageContract
import shared.ActivationPagePresenter
import shared.ActivationPagePresenter.ActivationState
import com.prirero.android.legalrequirements.data.LegalRequirement

/**
 * The activation page presenter (ActivationPagePresenter) as the email form's presenter names it:
 * [presenterContext] is where its view is initialized; texts are localized with the loaded
 * activation i18n and activation types are looked up by id among the loaded pages.
 */
abstract class BasePresenter(
    private val view: ActivationPageContract.View,
    val presenterContext: PresenterContext
) : ActivationPagePresenter(view) {

    /** The legal requirements the page's policies show (those of the loaded configuration). */
    protected val policies: ArrayList<LegalRequirement>
        get() = ActivationState.getLegalRequirements()

    /** The callback query a sign-in's answer came back with (its url's query part). */
    protected var lastCallbackQuery: String? = null

    /** Shows the form (a form presenter's showForm), after the page's theme is applied. */
    override fun start() {
        super.start()
        (this as? FormCallbacks)?.showForm()
    }

    /** The button submits the form once every policy is accepted. */
    open fun onButtonClicked() {
        ActivationState.acceptedLegalIds()
        (this as? FormCallbacks)?.submit()
    }

    /** A policy box changed: the button follows the form's state. */
    open fun onPolicyCheckBoxClicked() {
        (this as? FormCallbacks)?.updateButtonState()
    }

    /** The form's common part is set up: the page theme applies to the fields just added. */
    protected fun finishSetup() = applyTheme()

    protected fun findActivationType(type: String): ActivationInfo.ActivationType = pageTypeAt(type)

    protected fun localize(key: String): String = translate(key)

    protected fun translator(): Translations = translations

    protected fun appConfig(): ActivationInfo = ActivationState.activationInfo()

    /**
     * The code the page signs in under: the branding code the activation screens work under (the
     * third-party call sends it where its branding goes).
     */
    protected fun authToken(): String = source.value

    protected fun setCallbackQuery(query: String) {
        lastCallbackQuery = query
    }

    /** A submit is noted in the log (the activation pages send no analytics event). */
    protected fun trackSubmit() = Logger.logDebug("activation form submitted: " + javaClass.simpleName)

    protected fun String.localized(): String = translate(this)

    protected fun String.asActivationType(): ActivationInfo.ActivationType = pageTypeAt(this)
}
