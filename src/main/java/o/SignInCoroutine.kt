/*
 * Finishes sign-in once a token exists. It fetches invitations with the JWT on the repository's
 * dispatcher, then registers the account and opens the event list on success, or shows the login
 * error otherwise.
 */
package o

import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.withContext
import app.Injection
import shared.ActivationPasswordPresenterImpl as AccountLoginPresenter

suspend fun signInCoroutine(jwt: String, presenter: AccountLoginPresenter) {
    val repository = Injection.provideEventRepository()
    // withContext resumes on the caller's context afterwards, so the presenter calls below run
    // there.
    val data = withContext(repository.dispatcher) { repository.fetchInvitations(jwt) }
    if (data is NetworkResult.Success) {
        val response: InvitationResponse = data.data
        // Navigation happens only in the callback passed to onAccountSignedIn. Non-success results
        // show the login error.
        AccountManager.onAccountSignedIn(response.account, jwt) {
            presenter.view.showEventListFragment(response.account)
        }
    } else presenter.showLoginError()
}
