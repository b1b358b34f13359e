/*
 * Handles the result of an email resend. On success it stores the returned token on the presenter,
 * restores the resend controls and shows the confirmation dialog. On error it restores the
 * controls and logs the message.
 */
package o

import com.prirero.android.activation.data.DsEmailActivationResponse

class EmailResendCallback(private val presenter: EmailLoginPresenter) : EmailActivationTask() {
    override fun onSuccess(result: Any?) {
        val response = result as DsEmailActivationResponse
        val tokenResult = response.token
        presenter.temporaryPinToken = tokenResult
        presenter.view.hideProgressBar()
        presenter.view.showResendText()
        presenter.showEmailResendDialog()
        when {
            // A countdown of 120 starts only when the response carries a non-empty token.
            tokenResult.isNotEmpty() -> {
                presenter.view.startResendCountDown(presenter.arguments?.getString("resend_text", ""), 120)
            }
        }
    }

    override fun onError(e: Throwable) {
        val eeMessage = e.message
        presenter.view.hideProgressBar()
        presenter.view.showResendText()
        AppLog.error(eeMessage)
    }
}
