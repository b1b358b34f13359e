/*
 * Drives an activation screen. It loads activation info (online or offline), legal requirements,
 * password scores and password resets through repository LiveData bound to the view's lifecycle
 * owner. It turns each NetworkResult into view calls or into open hook methods that subclasses
 * override. Data that other pages need, such as the activation info, the current page index and
 * the legal requirement list, lives in the companion ActivationState and is shared by every
 * presenter instance in the process. Several paths end in startSync, which builds a sync request
 * for a code and asks the view to show that fragment.
 */
package shared

import android.content.Context
import android.graphics.Color
import app.Injection
import com.prirero.android.R
import com.prirero.android.activation.data.DsAccountLoginPasswordCheckResponse
import com.prirero.android.activation.data.DsAccountLoginPasswordRecoveryResponse
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.legalrequirements.LegalRequirementsManager
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import o.ActivationModule
import o.ActivationSource
import o.AppDeps
import o.AppLog
import o.CallDispatcher
import o.NetworkState
import o.Translations
import shared.ActivationPageContract.PasswordStrengthView

open class ActivationPagePresenter constructor(
    private val view: ActivationPageContract.View,
    val source: ActivationSource = AppDeps.defaultSource()
) : ActivationPageContract.Presenter {

    /**
     * Empty hooks that subclasses override to react to the observers below; onPasswordScore can
     * receive null when the cache holds a null score.
     */
    open fun onPasswordScore(score: Int?) {}
    open fun onResetFailed() {}
    open fun onResetSucceeded() {}
    override fun onViewReady() {}
    open fun onActivationLoaded() {}
    open fun onActivationError() {}
    open fun onLegalLoaded() {}
    open fun onLegalMissing() {}
    open fun onLegalError(e: String?) {}

    val translations: Translations = AppDeps.translations

    protected var themeHelper: ThemeHelper = ThemeHelper.getInstance()
    /**
     * Fallback button background in ARGB hex, used by applyTheme when a theme color cannot be
     * parsed.
     */
    private val defaultColor = "#FFFB4F15"

    protected var isReady = true

    /**
     * Brand taken from the source, or resolved through the call dispatcher when the source has none
     */
    val brand: String
        get() = if (source.hasValue()) {
            source.value
        } else {
            // Runs on every read where the source has no value; the result is cast to String, so
            // any other result type throws ClassCastException.
            CallDispatcher.dispatch(
                arrayOf(CallDispatcher.receiver()),
                1068949339, -1068949333,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources
                    .getString(R.string.pspdf__page_overlay).substring(2, 4).length + 953979461
            ) as String
        }


    /**
     * The online or offline choice is made from isOnline at call time. activationObserver checks
     * isOnline again when data arrives, so a successful offline load still ends in the failure
     * texts.
     */
    fun loadActivationInfo() {
        val repository = ActivationModule.activationRepository
        if (isOnline) {
            repository.loadActivationInfoOnline().observe(view.lifecycleOwner, activationObserver)
        } else {
            repository.loadActivationInfoOffline().observe(view.lifecycleOwner, activationObserver)
        }
    }

    /**
     * A code typed here goes straight to sync with no policy check; submitActivationCode reuses
     * this path once the policies are accepted.
     */
    override fun onCodeEntered(code: String) {
        startSync(code)
    }

    /***
     * opens the sync screen for the entered activation code
     */
    fun startSync(code: String) {
        // The request is built inside a coroutine on Injection.appScope. It is marked as not
        // opened from the event list and not an invitation.
        Injection.appScope.launch {
            val params = SyncParams.openedFromEventList(false)
                .isAnInvitation(false)
            val descriptors = SyncFragment.createRequest(code, null, null, params, null)
            view.showFragment(descriptors.actionId, descriptors.arguments, false, true)
        }
    }

    /**
     * The code produced by public-app activation reaches startSync through codeObserver; errors
     * are only logged.
     */
    fun startPublicAppActivation() {
        ActivationModule.activationRepository.activateViaPublicApp()
            .observe(view.lifecycleOwner, codeObserver)
    }

    /**
     * start only applies theme colors; stop does nothing.
     */
    override fun start() {
        applyTheme()
    }

    override fun stop() {}

    /** The policies of the event were accepted in the policy dialog: the code goes on to sync. */
    override fun submitActivationCode(code: String) {
        onCodeEntered(code)
    }

    override fun onDialogButtonClicked() {}

    /**
     * Open so subclasses can color more views; applyTheme calls it once with the resolved
     * background and font colors.
     */
    open fun setButtonColors(backgroundColor: Int, fontColor: Int) {
        view.setButtonColor(backgroundColor)
        view.setButtonFontColor(fontColor)
    }

    /**
     * On success the list is stored in ActivationState. When requirements are missing an empty
     * list is stored, which makes allAccepted() return true. On failure the previous list stays
     * and only the message reaches onLegalError.
     */
    fun loadLegalRequirements() {
        Injection.legalRequirementsManager.getLegalRequirementsForBrand(brand, object : LegalRequirementsManager.LoadLegalRequirementsCallback {
            override fun onDownloadSuccess(legalRequirements: ArrayList<LegalRequirement>) {
                ActivationState.setLegalRequirements(legalRequirements)
                onLegalLoaded()
            }

            override fun onDownloadFailed(e: Throwable) {
                onLegalError(e.message)
            }

            override fun onDownloadMissing() {
                ActivationState.setLegalRequirements(ArrayList())
                onLegalMissing()
            }
        }, "ActivationPagePresenter")
    }


    /**
     * Callback bound to one code. If requirements exist, the view shows the policy dialog, whose
     * acceptance returns through submitActivationCode. If none exist, the code goes straight to
     * sync. Unlike loadLegalRequirements, this callback does not store the list in
     * ActivationState.
     */
    class LegalCallback(private val presenter: ActivationPagePresenter, private val code: String) : LegalRequirementsManager.LoadLegalRequirementsCallback {
        override fun onDownloadSuccess(legalRequirements: ArrayList<LegalRequirement>) {
            presenter.view.showEventPolicyDialog(code, legalRequirements)
        }

        override fun onDownloadFailed(e: Throwable) {
            AppLog.warning(e.toString())
            ActivationPageContract.View.showError(presenter.view, 1721)
        }

        override fun onDownloadMissing() {
            presenter.startSync(code)
        }
    }

    /**
     * The lazy instance is reused by every check. Each result arrives paired with the password
     * that was sent, so the score is cached under that exact text even if the field has changed
     * since. Example: checking "abc" returns 0, passwordScores["abc"] becomes 0, and a later
     * loadPasswordScore("abc") answers from the map.
     */
    private val passwordCheckObserver by lazy {
        Observer<Pair<String, NetworkResult<DsAccountLoginPasswordCheckResponse>>> { (originalPassword, result) ->
            when (result) {
                is NetworkResult.Error -> AppLog.error(result.exception)
                is NetworkResult.Loading -> AppLog.debug("checking password strength...")
                is NetworkResult.Success -> {
                    result.data.score.let { newScore ->
                        passwordScores[originalPassword] = newScore
                        onPasswordScore(newScore)
                    }
                }
            }
        }
    }


    /**
     * method to reset account password
     */
    fun resetPassword(username: String, password: String) {
        // Shares resetObserver with requestPasswordReset; both call
        // accountRepository.resetPassword with brand as the third argument and differ only in the
        // second.
        ActivationModule.accountRepository.resetPassword(username, password, brand)
            .observe(view.lifecycleOwner, resetObserver)
    }

    /** Asks the backend to mail a password reset link to [email]; the answer reaches onResetSucceeded/onResetFailed. */
    fun requestPasswordReset(email: String, scheme: String) {
        ActivationModule.accountRepository.resetPassword(email, scheme, brand)
            .observe(view.lifecycleOwner, resetObserver)
    }

    /**
     * A Success whose ok is false is treated like an Error, so onResetFailed covers both transport
     * failures and a refusal from the backend.
     */
    private val resetObserver by lazy {
        Observer<NetworkResult<DsAccountLoginPasswordRecoveryResponse>> { result ->
            when (result) {
                is NetworkResult.Error -> {
                    AppLog.error(result.exception)
                    onResetFailed()
                }
                is NetworkResult.Loading -> AppLog.debug("reset password...")
                is NetworkResult.Success -> {
                    val ok = result.data.ok
                    if (ok) onResetSucceeded()
                    else onResetFailed()
                }
            }
        }
    }

    private val codeObserver by lazy {
        Observer<NetworkResult<String>> { result ->
            when (result) {
                is NetworkResult.Error -> AppLog.error(result.exception)
                is NetworkResult.Loading -> AppLog.debug("loading activation code...")
                is NetworkResult.Success -> startSync(result.data)
            }
        }
    }

    /**
     * On Success the info is stored first. This is needed because translate() on the offline
     * branch reads activationInfo().i18n and would throw if nothing were stored.
     */
    private val activationObserver by lazy {
        Observer<NetworkResult<ActivationInfo>> { result ->
            when (result) {
                is NetworkResult.Error -> {
                    AppLog.error(result.exception)
                    result.exception.message
                    onActivationError()
                }
                is NetworkResult.Loading -> AppLog.debug("loading activation...")
                is NetworkResult.Success -> {
                    ActivationState.setActivationInfo(result.data)
                    if (isOnline) onActivationLoaded()
                    else {
                        AppLog.error("No Internet connection")
                        view.hideProgressBar()
                        view.showButton()
                        view.enableButton()
                        view.displayTitleText(translate("activation.welcome_screen.welcome_fail_title"))
                        view.displayDescriptionText(translate("activation.welcome_screen.welcome_fail_text"))
                        view.displayButtonText(translate("activation.welcome_screen.welcome_fail_button"))
                    }
                }
            }
        }
    }

    /**
     * Stores the page index and shows the fragment matching the activation page type
     */
    fun showActivationPage(type: String, index: Int) {
        // The index is saved before dispatch so pageTypeAt reads the page this fragment is for. A
        // type that matches no branch still updates the index but shows nothing.
        ActivationState.currentPageIndex = index

        when {
            type == ActivationInfo.Type.Standard.id -> view.showActivationEmailLoginFragment()
            type == ActivationInfo.Type.ThirdPartyLogin.id -> view.showActivationThirdPartyLoginFragment()
            type == ActivationInfo.Type.Sso.id -> view.showActivationSsoFragment()
            type == ActivationInfo.Type.AccountLogin.id -> view.showActivationAccountLoginLandingFragment()
            type == ActivationInfo.Type.StandardPlus.id -> view.showActivationEventLoginFragment()
        }
    }

    /**
     * A non-null key is resolved with the loaded info's i18n, so calling this before
     * setActivationInfo throws UninitializedPropertyAccessException. A null key goes to the
     * one-argument overload.
     */
    fun translate(key: String?): String {
        return if (key != null) translations.translate(key, ActivationState.activationInfo().i18n)
        else translations.translate(key)
    }

    /**
     * Unlike translate, a missing key yields an empty string and no activation info is needed.
     */
    fun findTranslation(key: String?): String {
        return translations.find(key) ?: ""
    }

    /**
     * Drops every cached score, so the next loadPasswordScore for any password goes to the
     * repository.
     */
    final override fun clearPasswordScores() {
        passwordScores.clear()
    }

    /**
     * Returns the cached score or starts a password strength check, responds via onPasswordScore(Int?)
     */
    fun loadPasswordScore(password: String) {
        // containsKey is used rather than a null check because a cached null score is a valid
        // entry and is replayed as null.
        if (passwordScores.containsKey(password)) {
            onPasswordScore(passwordScores[password])
        } else {
            // Each uncached call observes a new mapped LiveData with the shared observer. Two
            // quick calls for different passwords both deliver, each cached under its own text.
            ActivationModule.accountRepository.checkPasswordStrength(password).map { Pair(password, it) }
                .observe(view.lifecycleOwner, passwordCheckObserver)
        }
    }

    /**
     * Shows password strength in the password view (user provides new password)
     */
    fun showPasswordStrength(score: Int?) {
        (view as? PasswordStrengthView)?.let { view ->
            when (score) {
                // Scores 0, 1 and 2 map to low, medium and strong. Anything else, including 3,
                // negative values and null, falls to very strong. Views that are not a
                // PasswordStrengthView are ignored.
                0 -> {
                    view.displayPasswordDescription(translations.find("general.password_check.low") ?: "", R.color.password_strength_1)
                }
                1 -> {
                    view.displayPasswordDescription(translations.find("general.password_check.medium") ?: "", R.color.password_strength_2)
                }
                2 -> {
                    view.displayPasswordDescription(translations.find("general.password_check.strong") ?: "", R.color.password_strength_3)
                }
                else -> {
                    view.displayPasswordDescription(translations.find("general.password_check.very_strong") ?: "", R.color.password_strength_4)
                }
            }
        }
    }

    /**
     * Declared after the lazy observers that use it. This works because their bodies run only on
     * first use, after construction has set up the map.
     */
    private val passwordScores = hashMapOf<String, Int?>()

    override fun applyTheme() {
        // Without an activationScreens section, colors come from the navigation bar of the
        // "eventslist_nav" nav; otherwise they come from the activationScreens button. path() does
        // not throw on absent nodes. In both branches parseColorOrDefault gets defaultColor as the
        // background fallback and white as the font fallback.
        themeHelper.theme.let { theme ->
            if (theme.activationScreens == null) {
                theme.getNav("eventslist_nav").let { nav ->
                    val colorString = nav.path("navigation_bar").path("background_color").asText()
                    val backgroundColor = themeHelper.parseColorOrDefault(colorString, Color.parseColor(defaultColor))

                    val fontColorString = nav.path("navigation_bar").path("title").path("font_color").asText()
                    val fontColor = themeHelper.parseColorOrDefault(fontColorString, Color.WHITE)

                    setButtonColors(backgroundColor, fontColor)
                }
            } else {
                theme.activationScreens.let { screens ->
                    val colorString = screens.path("button").path("background_color").asText()
                    val backgroundColor = themeHelper.parseColorOrDefault(colorString, Color.parseColor(defaultColor))

                    val fontColorString = screens.path("button").path("title").path("font_color").asText()
                    val fontColor = themeHelper.parseColorOrDefault(fontColorString, Color.WHITE)

                    setButtonColors(backgroundColor, fontColor)
                }
            }
        }
    }

    /* *************** */
    /*  Activation State  */
    /* *************** */

    companion object ActivationState {
        /**
         * Process-wide state shared by all presenters; the page index starts at 0 and the
         * activation info starts unset.
         */
        private var currentPageIndex: Int = 0
        private var currentActivationInfo: ActivationInfo? = null
        private var legalRequirements: ArrayList<LegalRequirement> = ArrayList()

        /**
         * Clears acceptance on the stored requirement objects in place rather than replacing the
         * list.
         */
        fun clearAccepted() {
            legalRequirements.forEach { it.isAccepted = false }
        }

        /**
         * all() on an empty list is true, so when requirements are missing everything counts as
         * accepted.
         */
        fun allAccepted(): Boolean {
            return legalRequirements.all { it.isAccepted }
        }

        /**
         * Each call also persists the accepted ids through the manager, so reading the ids writes
         * them too; duplicate ids collapse in the set.
         */
        fun acceptedLegalIds(): Set<String> {
            val acceptedLegal = legalRequirements.filter { it.isAccepted }
            val result = acceptedLegal.map { it.id }.toSet()
            Injection.legalRequirementsManager.storeAppLegalRequirementsAcceptedIds(result)
            return result
        }

        /**
         * Read anew on each access; companion members are visible unqualified in the presenter,
         * which is how loadActivationInfo and activationObserver use it.
         */
        val isOnline get() = NetworkState.isOnline

        fun setLegalRequirements(requirements: ArrayList<LegalRequirement>) {
            // Keeps the caller's list reference, so acceptance flags set on these objects are seen
            // by whoever else holds the list.
            legalRequirements = requirements
        }

        fun setActivationInfo(info: ActivationInfo) {
            currentActivationInfo = info
        }

        fun activationInfo(): ActivationInfo {
            // Throws with an empty message when nothing is stored; isLoaded() lets callers check
            // first.
            return currentActivationInfo ?: throw UninitializedPropertyAccessException("")
        }

        fun setStarted(started: Boolean) {}

        private var universalAppMode = false

        fun setUniversalAppMode(enabled: Boolean) {
            universalAppMode = enabled
        }

        fun isUniversalAppMode(): Boolean = universalAppMode

        fun isLoaded(): Boolean {
            return currentActivationInfo != null
        }

        fun isPublicAppMode(): Boolean {
            val info = activationInfo()
            // All three must hold: the info's own universalAppMode is false, publicApp is true and
            // publicAppUrl is non-null. The companion's universalAppMode flag is not consulted.
            return !info.universalAppMode && info.publicApp && info.publicAppUrl != null
        }

        fun currentPageIndex(): Int {
            return currentPageIndex
        }

        /**
         * pageType is compared with the type at currentPageIndex, not used as an index. Example:
         * pages [Standard, Sso] with index 1 returns pages[1] for the Sso id, and a fresh default
         * ActivationType for the Standard id or when nothing is loaded.
         */
        fun pageTypeAt(pageType: String): ActivationInfo.ActivationType {
            if (isLoaded() && activationInfo().pages.count() > currentPageIndex
                && activationInfo().pages[currentPageIndex].type == pageType) {
                return activationInfo().pages[currentPageIndex]
            }
            return ActivationInfo.ActivationType()
        }

        /**
         * Returns the stored list itself, so changes made by callers affect allAccepted and
         * acceptedLegalIds.
         */
        fun getLegalRequirements() = legalRequirements
    }
}
