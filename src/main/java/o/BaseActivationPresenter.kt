package o

import com.prirero.android.models.ActivationInfo
import shared.ActivationPagePresenter

/**
 * The base of the presenters that take a branding code before the activation pages: the code is
 * checked and applied through [brandingService]; the "activation" is then loading the login
 * configuration again, whose pages are shown once it is loaded.
 */
abstract class BaseActivationPresenter(
    private val view: RebrandingContract.View,
    protected val brandingService: BrandingService
) : ActivationPagePresenter(view) {

    abstract fun setUpView()

    abstract fun onActivationRequested()

    abstract fun onActivationFailed(message: String?)

    abstract fun onActivationCompleted()

    fun onViewCreated() = setUpView()

    protected fun activationTypeFor(type: String): ActivationInfo.ActivationType = pageTypeAt(type)

    protected fun localize(key: String): String = translate(key)

    protected fun translations(): Translations = translations

    protected fun canStartActivation(): Boolean = isOnline

    protected fun startActivation() = loadActivationInfo()

    protected fun onActivationUnavailable() = view.showNoInternetDialog()

    protected fun openActivationPage(type: String, index: Int) = showActivationPage(type, index)

    protected fun onBrandApplied() = onActivationRequested()

    override fun onActivationLoaded() = onActivationCompleted()

    override fun onActivationError() = onActivationFailed(null)

    object activationInfoProvider {
        fun getActivationInfo(): ActivationInfo = ActivationPagePresenter.activationInfo()
    }
}
