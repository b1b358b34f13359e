package common

import androidx.lifecycle.LiveData
import com.prirero.android.activation.data.TplInvitationResponse
import com.prirero.android.models.result.NetworkResult

/** The activation's remote calls: a third-party login's sign-in at its endpoint, for a branding, with the page's values. */
interface ActivationDataSource {
    fun activateViaThirdPartyLogin(
        endpoint: String,
        branding: String,
        params: Map<String, String>
    ): LiveData<NetworkResult<TplInvitationResponse>>
}
