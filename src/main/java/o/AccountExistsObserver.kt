/*
 * Turns each email-and-result pair from the account-existence check into view changes on the
 * presenter. A loading result only logs. An error logs the exception and restores the button
 * without picking a screen. A success restores the button and opens the existing-account or
 * new-account screen for that email.
 */
package o

import com.prirero.android.activation.account.DsPrireRoAccountExistsResponse
import com.prirero.android.models.result.NetworkResult

import androidx.lifecycle.Observer

class AccountExistsObserver(
  private val presenter: ActivationAccountLoginPresenter
) : Observer<Pair<String, NetworkResult<DsPrireRoAccountExistsResponse>>> {
  override fun onChanged(result: Pair<String, NetworkResult<DsPrireRoAccountExistsResponse>>) {
    // The email travels with the result so the screen chosen on success names the address that was
    // actually checked.
    val email = result.first
    when (val apiResult = result.second) {
      is NetworkResult.Loading ->
        AppLog.debug("checking account exists...")
      is NetworkResult.Error -> {
        AppLog.error(apiResult.exception)
        presenter.view.hideProgressBar()
        presenter.view.showButton()
      }
      is NetworkResult.Success -> {
        val exists = apiResult.data.exists
        presenter.view.hideProgressBar()
        presenter.view.showButton()
        if (exists) {
          presenter.view.showExistingAccount(email)
        } else {
          presenter.view.showNewAccount(email)
        }
      }
    }
  }
}
