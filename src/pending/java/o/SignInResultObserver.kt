package o

import com.prirero.android.activation.account.DsInvitationTokenResponse
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SignInResultObserver(private val presenter: AccountLoginPresenter) : ValueObserver<NetworkResult<DsInvitationTokenResponse>> {
    override fun onChanged(t: NetworkResult<DsInvitationTokenResponse>) {
        when (t) {
            is NetworkResult.Success -> {
                t.data.apply {
                    // A successful response can still carry an error text. Only a null or empty
                    // error means sign-in succeeded.
                    if (error.isNullOrEmpty()) {
                        // The coroutine is tied to the view's lifecycle, so it ends when the
                        // lifecycle does.
                        LifecycleScopes.coroutineScope(presenter.view.lifecycleOwner.lifecycle)
                            .launch(SignInExceptionHandler(CoroutineExceptionHandler)) {
                                signInCoroutine(token, presenter)
                            }
                    } else {
                        presenter.showLoginError()
                    }
                }
            }

            is NetworkResult.Error -> {
                Logger.error(t.exception)
                presenter.showLoginError()
            }
            is NetworkResult.Loading -> {
                // The progress bar is already showing from tryLogin.
                Logger.debug("account sing in...")
            }
        }
    }
}
