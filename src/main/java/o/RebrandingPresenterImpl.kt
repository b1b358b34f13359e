/*
 * Drives a rebranding screen. It fills the title and subtitle from the string table, and on
 * confirm locks the view behind a progress bar while the repository rebrands with the token.
 * Success saves the token as the brand and closes the view; failure restores the input and buttons
 * and shows an error toast.
 */
package o

import app.Injection as Defaults
import common.BrandingContract

class RebrandingPresenterImpl @JvmOverloads constructor(
    private val view: BrandingContract.View,
    private val repository: RebrandingRepository = Defaults.rebrandingRepository()
) : BrandingContract.Presenter {

    private val stringProvider: StringTable = Defaults.strings()

    override fun onViewCreated() {
        view.setTitle(stringProvider.getString("rebranding.rebranding_labels.rebrand_title"))
        view.setSubtitle(stringProvider.getString("rebranding.rebranding_labels.rebrand_subtitle"))
    }

    override fun onConfirm(token: String, result: BrandingContract.View.Listener?) {
        view.hideInputText()
        view.showProgressBar()
        view.disableButtons()

        repository.rebrand(token, object : RebrandingRepository.Callback {
            override fun onSuccess() {
                // The brand is saved only after the repository reports success.
                repository.saveBrand(token)
                view.closeView()
            }

            override fun onError() {
                view.hideProgressBar()
                view.showInputText()
                view.enableButtons()
                view.showToastMessage(stringProvider.getString("rebranding.brand_error_text"))
            }
        })
    }

    override fun onCancel() {
        view.closeView()
    }

    companion object
}
