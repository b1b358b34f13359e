/*
 * Presenter for a rebranding screen that checks a brand value and then starts activation, keeping
 * the button and progress bar in step with each stage. setUpView sets up the starting screen with
 * the button disabled, and onBrandingInputChanged enables the button only for non-blank input.
 * onContinueClicked sends the entered value to brandingService for async validation. Success
 * stores the brand and calls onBrandApplied. The activation callbacks put the button back, and
 * success or completion then routes to the activation pages.
 */
package o

import com.prirero.android.models.ActivationInfo
import kotlin.text.isBlank

class ActivationPresenter(
    private val view: RebrandingContract.View,
    optionalBrandingInput: BrandingService = RebrandingInputFactory.create()
) : BaseActivationPresenter(view, optionalBrandingInput), RebrandingContract.Presenter {

    private val activationType: ActivationInfo.ActivationType = activationTypeFor(ActivationInfo.Type.Sso.id)

    override fun setUpView() = view.run {
        brandingService.setBrand("")
        displayImage()
        displayBrandingInputHint(localize("rebranding.rebranding_labels.rebrand_placeholder"))
        displayBrandingDescription(localize("rebranding.rebranding_labels.rebrand_subtitle"))
        // The activation type's own continue label is used when present, and the default
        // translation key when it is null.
        displayButtonText(localize(activationType.continueLabel
                ?: "instantiation.continue_button_title"))
        hideProgressBar()
        disableButton()
    }

    /**
     * isBlank treats empty and whitespace-only text alike, so input such as "   " keeps the button
     * disabled.
     */
    override fun onBrandingInputChanged(input: String) = when {
        !input.isBlank() -> view.enableButton()
        else -> view.disableButton()
    }

    override fun onContinueClicked() = view.run {
        hideButton()
        showProgressBar()

        getBrandingInputValue().let { brandingValueInput ->
            brandingService.validateBrand(brandingValueInput, object : BrandingService.Callback {

                override fun onSuccess() {
                    // The brand is stored only after validation succeeds, so a rejected value
                    // never replaces the current brand.
                    brandingService.setBrand(brandingValueInput)
                    onBrandApplied()
                }

                override fun onFailure() {
                    hideProgressBar()
                    showButton()
                    // The button is shown again so the user can correct the value and retry.
                    showToastMessage(translations().translate("rebranding.brand_error_text"))
                }
            })
        }
    }

    /**
     * When canStartActivation returns false, onActivationUnavailable is called and the view is
     * left unchanged.
     */
    override fun onActivationRequested() = when {
        canStartActivation() -> view.run {
            hideButton()
            showProgressBar()
            startActivation()
        }
        else -> onActivationUnavailable()
    }

    override fun onActivationCancelled() = view.run {
        hideProgressBar()
        showButton()
        disableButton()
    }
    override fun onActivationSucceeded() = view.run {
        hideProgressBar()
        showButton()
        enableButton()
        showActivationPage()
    }

    override fun onActivationFailed(message: String?) = view.run {
        // A null message skips the toast, but the button and progress bar are still restored.
        message?.let {
            showToastMessage(it)
        }
        hideProgressBar()
        showButton()
        disableButton()
    }

    override fun onActivationCompleted() = view.run {
        hideProgressBar()
        showButton()
        enableButton()
        showActivationPage()
    }

    private fun showActivationPage() = when {
        // With more than one page the list fragment is shown; otherwise the page at index 0 is
        // opened directly by its type.
        BaseActivationPresenter.activationInfoProvider.getActivationInfo().pages.count() > 1 -> view.showActivationListPageFragment()
        else -> openActivationPage(BaseActivationPresenter.activationInfoProvider.getActivationInfo().pages[0].type, 0)
    }
}
