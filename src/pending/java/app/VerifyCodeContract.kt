package app

/**
 * Define interface View functions.
 */
interface VerifyCodeContract {
    interface Presenter : BaseContract.Presenter {
        fun sendOtp()

        fun resendCode()

        fun initCountDown(currentTime: CharSequence)

        fun startCountDown()
    }

    interface View : BaseContract.View {
        /**
         * The delay is given in milliseconds as a Long.
         */
        fun clearPinFields(openEyesDelayMs: Long)

        fun displayInvalidCodeText(contentText: String)

        fun displayOpenEmailText(contentText: String)

        fun displayQuestionText(contentText: String)

        fun displayResendText(contentText: String)

        fun hideResendText()

        fun openEmailApp()

        fun showInvalidCodeLayout()

        fun showPinLayout()

        fun showResendText()

        /**
         * Takes the display text together with a whole-number count of seconds.
         */
        fun startResendCountDown(contentText: String,second: Int)
    }
}
