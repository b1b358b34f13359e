package core

import o.RebrandingContract

/** The universal-login screen: a branding code is typed in, checked and applied before the activation pages. */
interface ActivationContract {

    interface ActivationView : RebrandingContract.View

    interface ActivationPresenter {
        fun onViewCreated()

        fun onContinueClicked()

        fun onBrandingInputChanged(input: String)
    }
}
