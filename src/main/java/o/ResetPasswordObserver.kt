/*
 * Reacts to each result of the password change request for the reset password presenter. A success
 * with ok set returns the view to its button state and opens account login. An error, or a success
 * without ok, ends in the presenter's failure dialog.
 */
package o

import com.prirero.android.activation.data.DsAccountLoginPasswordRecoveryResponse as DsAccountLoginRecoveryResponse
import com.prirero.android.models.result.NetworkResult
import androidx.lifecycle.Observer as ChangeObserver
import shared.ResetPasswordPresenterImpl as ResetPasswordPresenter

internal class ResetPasswordObserver(private val owner: ResetPasswordPresenter) :
    ChangeObserver<NetworkResult<DsAccountLoginRecoveryResponse>> {
    override fun onChanged(response: NetworkResult<DsAccountLoginRecoveryResponse>) {
        when (response) {
            is NetworkResult.Success -> {
                // A success whose body has ok set to false is handled the same way as an error.
                if ((response.data as DsAccountLoginRecoveryResponse).ok) {
                    owner.view.apply {
                        hideProgressBar()
                        showButton()
                        showAccountLoginFragment()
                    }
                    return
                }

                owner.showResetFailed()
            }
            is NetworkResult.Error -> {
                // The exception is logged before the failure dialog is shown.
                AppLog.error(response.exception)
                owner.showResetFailed()
            }
            is NetworkResult.Loading -> AppLog.debug("changing password...")
        }
    }
}
