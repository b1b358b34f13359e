/*
 * Revokes an account's invitation token through the account data model and reports the outcome to
 * an optional view callback. revoke pairs each emitted NetworkResult with the callback passed in
 * and observes that paired stream with the lifecycle owner, so delivery follows the owner's
 * lifecycle. One observer instance handles every call: it logs loading, records errors and
 * forwards either success or the error status code.
 */
package o

import androidx.lifecycle.LifecycleOwner as LifecycleHost
import androidx.lifecycle.Observer as ValueObserver
import androidx.lifecycle.map
import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.models.result.NetworkResult
import common.Logger as CrashlyticsWrapper

class RevokeInvitationPresenter(
    private val owner: LifecycleHost,
    private val model: RevokeModel = injectModel()
) : RevokeContract.Presenter {

    override fun revoke(dbAccount: DBAccount, callback: RevokeContract.View?) {
        // A null token is sent as an empty string because of orEmpty.
        val liveData = AccountModelProvider.accountDataModel()
            .revokeTokenInvitation(dbAccount.token.orEmpty())

        // The shared observer holds no callback of its own, so each result carries the view it
        // must notify.
        val pair = liveData.map { networkResult ->
            callback to networkResult
        }

        pair.observe(owner, observer)
    }

    /**
     * Built on first use and reused for every revoke call.
     */
    private val observer by lazy {
        ValueObserver<Pair<RevokeContract.View?, NetworkResult<DsPublicLoginExtraResponse>>> { pair ->
            val callback = pair.first
            val networkResult = pair.second

            when (networkResult) {
                is NetworkResult.Error -> {
                    CrashlyticsWrapper.exception(networkResult.exception)
                    // With a null callback the error is only recorded and nobody is notified.
                    callback?.onRevokeError(networkResult.statusCode)
                }
                is NetworkResult.Success -> {
                    callback?.onRevokeSuccess()
                }
                is NetworkResult.Loading -> {
                    CrashlyticsWrapper.log("revoking invitation token...")
                }
            }
        }
    }
}
