package o

import com.prirero.android.activation.data.DsAccountLoginRecoveryResponse
import com.prirero.android.models.result.NetworkResult

internal class ResetPasswordObserver(private val owner: ResetPasswordPresenter) :
    ChangeObserver<NetworkResult<DsAccountLoginRecoveryResponse>> {
    /**
     * A success whose ok flag is false is handled like an error. Loading only logs, so the
     * progress bar stays visible.
     */
    override fun onChanged(response: NetworkResult<DsAccountLoginRecoveryResponse>) {
        when (response) {
            is NetworkResult.Success -> {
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
                AppLogger.error(response.exception)
                owner.showResetFailed()
            }
            is NetworkResult.Loading -> AppLogger.debug("changing password...")
        }
    }
}
