/*
 * Pairs presenter and view contracts that extend the shared activation page ones; presenter calls
 * for argument loading, texts, pin validation, resending and opening an email app are matched by
 * view calls that switch layouts, clear pins and show or hide texts.
 */
package o

import shared.ActivationPageContract

/**
 * Define interface View functions.
 */
interface ActivationEmailSuccessContract {
    interface Presenter : ActivationPageContract.Presenter {
        fun loadArguments()

        fun displayTexts()

        fun resendEmail()

        fun openEmailApp()

        fun validatePin(pin: CharSequence)

        fun restoreResendText()
    }

    interface View : ActivationPageContract.View {
        fun clearPinFields(openEyesDelayMs: Long)

        fun displayInvalidCodeText(contentText: String)

        /**
         * Unlike the invalid-code and question texts, this text and the resend texts accept null.
         */
        fun displayOpenEmailText(contentText: String?)

        fun displayQuestionText(contentText: String)

        fun displayResendText(contentText: String?)

        fun hideResendText()

        fun openEmailApp()

        fun showInvalidCodeLayout()

        fun showPinLayout()

        fun showResendText()

        /**
         * The countdown takes its text together with an Int count of seconds.
         */
        fun startResendCountDown(contentText: String?,second: Int)
    }
}
