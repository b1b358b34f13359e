/*
 * Turns each sign-up NetworkResult from the LiveData observed in onCreateAccountClicked into a
 * call on the presenter's companion helpers. A Success whose response is ok shows the confirmation
 * page, a Success that is not ok or an Error shows the auth-failed dialog, and Loading is only
 * logged.
 */
package o

import com.prirero.android.activation.account.DsAccountLoginSignUpResponse
import com.prirero.android.models.result.NetworkResult
import androidx.lifecycle.Observer as ResultObserver
import core.ActivationAccountCreatePresenter as AccountLoginSignUpPresenter

class SignUpResultObserver(private val presenter: AccountLoginSignUpPresenter) : ResultObserver<NetworkResult<DsAccountLoginSignUpResponse>> {
    override fun onChanged(result: NetworkResult<DsAccountLoginSignUpResponse>) {
        when(result) {
            is NetworkResult.Success -> {
                val response = result.data as DsAccountLoginSignUpResponse
                if (response.ok) {
                    AccountLoginSignUpPresenter.showSignUpConfirmation(presenter)
                } else {
                    AccountLoginSignUpPresenter.showAuthFailedDialog(presenter)
                }
            }
            is NetworkResult.Error -> {
                // The exception is logged before the dialog, so its cause is kept even though the
                // user sees the same message as for a rejected sign-up.
                AppLog.error(result.exception)
                AccountLoginSignUpPresenter.showAuthFailedDialog(presenter)
            }
            is NetworkResult.Loading -> AppLog.debug("account sing up...")
        }

    }
}
