package o

class RebrandingPresenterImpl @JvmOverloads constructor(
    private val view: RebrandingContract.RebrandingView,
    private val repository: RebrandingRepository = Defaults.repository()
) : RebrandingContract.RebrandingPresenter {

    private val stringProvider: StringProvider = Defaults.stringProvider()

    override fun loadLabels() {
        view.setTitle(stringProvider.getString("rebranding.rebranding_labels.rebrand_title"))
        view.setSubtitle(stringProvider.getString("rebranding.rebranding_labels.rebrand_subtitle"))
    }

    /**
     * Input and buttons are disabled before the request so it can't be resubmitted while pending.
     * Only onError restores them.
     */
    override fun submit(token: String, result: RebrandingContract.RebrandingView.Result) {
        view.hideInputText()
        view.showProgressBar()
        view.disableButtons()

        repository.rebrand(token, object : RebrandingRepository.Callback {
            override fun onSuccess() {
                // The token is saved only after a successful rebrand, before the view closes.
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
