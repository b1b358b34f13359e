/*
 * Handles each sign-in network result for the presenter. A success with no error message launches
 * signInCoroutine with the returned token. A success with an error, or a failure, shows the login
 * error. Loading only logs.
 */
package o

import com.prirero.android.activation.account.DsInvitationTokenResponse
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer as ValueObserver
import androidx.lifecycle.coroutineScope
import shared.ActivationPasswordPresenterImpl as AccountLoginPresenter

class SignInResultObserver(private val presenter: AccountLoginPresenter) : ValueObserver<NetworkResult<DsInvitationTokenResponse>> {
    override fun onChanged(t: NetworkResult<DsInvitationTokenResponse>) {
        when (t) {
            is NetworkResult.Success -> {
                t.data.apply {
                    if (error.isNullOrEmpty()) {
                        // Runs in the view lifecycle's scope, so the work is cancelled when that
                        // lifecycle is destroyed. The handler receives exceptions the launch does
                        // not catch.
                        presenter.view.lifecycleOwner.lifecycle.coroutineScope
                            .launch(SignInExceptionHandler(CoroutineExceptionHandler)) {
                                // A null token becomes an empty string here rather than failing.
                                signInCoroutine(token.orEmpty(), presenter)
                            }
                    } else {
                        presenter.showLoginError()
                    }
                }
            }

            is NetworkResult.Error -> {
                AppLog.error(t.exception)
                presenter.showLoginError()
            }
            is NetworkResult.Loading -> {
                AppLog.debug("account sing in...")
            }
        }
    }
}
