/*
 * Receives PIN validation results for EmailLoginPresenter. Loading is only logged. Success signs
 * the account in with the returned token. An error shows the invalid-code layout, and a message
 * picked by status code when there is one.
 */
package o

import com.prirero.android.activation.account.DsInvitationTokenResponse
import com.prirero.android.models.result.NetworkResult
import androidx.lifecycle.Observer as KCallableImpl_returnType1
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch
import shared.ActivationPageContract

class PinValidationCallback(private val presenter: EmailLoginPresenter) : KCallableImpl_returnType1<NetworkResult<*>> {
    override fun onChanged(networkResult: NetworkResult<*>) {
        when (networkResult) {
            is NetworkResult.Loading -> AppLog.debug("validating token...")
            is NetworkResult.Success -> {
                val result = (networkResult.data as DsInvitationTokenResponse).token
                // Sign-in runs in a coroutine scoped to the view's lifecycle. A null token is
                // passed as an empty string. The ShowEventListAction it receives opens the event
                // list for the same email when invoked.
                presenter.view.lifecycleOwner.lifecycle.coroutineScope.launch {
                    AccountManager.onAccountSignedIn(presenter.email, result.orEmpty(), ShowEventListAction(presenter, presenter.email))
                }
            }
            is NetworkResult.Error -> {
                AppLog.error(networkResult.exception)
                val httpCode = networkResult.statusCode

                // The invalid-code layout and the field clearing happen for every error, before
                // any message is chosen.
                presenter.view.showInvalidCodeLayout()
                presenter.view.clearPinFields(2000L)

                // Without a status code only the generic layout is shown. The four listed codes
                // each get their own translated text, and any other code goes to the shared
                // showError.
                httpCode?.let {
                    when (it) {
                        1161 -> presenter.view.displayInvalidCodeText(presenter.translate("activation.email_login_screen.invalid_pin_code"))
                        1159 -> presenter.view.displayInvalidCodeText(presenter.translate("activation.email_login_screen.expired_pin_code"))
                        1162 -> presenter.view.displayInvalidCodeText(presenter.translate("activation.email_login_screen.reached_limit_pin_code"))
                        1163 -> presenter.view.displayInvalidCodeText(presenter.translate("activation.email_login_screen.invalid_pin_code_limit"))
                        else -> ActivationPageContract.View.showError(presenter.view, it)
                    }
                }
            }
        }
    }
}
