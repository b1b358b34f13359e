package o

import android.os.Bundle

/**
 * Contract between the activation email view and its presenter
 */
interface ActivationEmailFragmentContract {

    /**
     * The presenter switches between the email and the account login screens through these calls.
     */
    interface View : BaseContract.View {
        fun showActivationEmailFragment(bundle: Bundle)
        fun showActivationAccountLoginFragment()
        fun displayLoginManuallyText(validationValue: String)
    }

    interface Presenter : BaseContract.Presenter {
        fun start()
    }
}
