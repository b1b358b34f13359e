package o

import androidx.lifecycle.LiveData
import app.ActivationSource
import com.prirero.android.activation.data.TplInvitationResponse
import com.prirero.android.models.result.NetworkResult

/** The activation pages' remote calls. */
object ActivationApi {
    fun service(): Service = Service()

    class Service {
        /**
         * A third-party login: posts the page's values ([activation]) to [endpoint] under the
         * [branding] code (app.ActivationSource, as the public app's model does).
         */
        fun activateViaThirdPartyLogin(
            endpoint: String,
            branding: String,
            activation: Map<String, String>
        ): LiveData<NetworkResult<TplInvitationResponse>> =
            ActivationSource().activateViaThirdPartyLogin(endpoint, branding, activation)
    }
}
