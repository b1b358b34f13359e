package o

import core.ActivationContract

/** The branding screen's presenter: after a brand is applied, the login configuration of the brand is loaded again. */
interface RebrandingContract {

    interface View : BrandingContract.View

    interface Presenter : ActivationContract.ActivationPresenter {
        fun onActivationRequested()

        fun onActivationCancelled()

        fun onActivationSucceeded()

        fun onActivationFailed(message: String?)

        fun onActivationCompleted()
    }
}
