/*
 * Declares the landing page's view, which switches between the activation email and account login
 * fragments and shows manual-login text, and the presenter that handles both login clicks.
 */
package o

import shared.ActivationPageContract

import android.os.Bundle

/**
 * Contract between the activation email view and its presenter
 */
interface ActivationAccountLoginLandingContract {

    interface View : ActivationPageContract.View {
        fun showActivationEmailFragment(bundle: Bundle)
        fun showActivationAccountLoginFragment()
        fun displayLoginManuallyText(validationValue: String)
    }

    interface Presenter : ActivationPageContract.Presenter {
        /**
         * Redeclaring start without a body keeps it abstract here, so every presenter must
         * implement it.
         */
        override fun start()
        fun onLoginClicked()
        fun onLoginManuallyClicked()
    }
}
