package app

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.prirero.android.activation.data.TplInvitationResponse
import com.prirero.android.models.result.NetworkResult
import common.ActivationDataSource
import kotlinx.coroutines.Dispatchers
import o.AppConfig
import o.LocaleUtils
import o.RemoteApi

/**
 * The activation's remote calls over the global API: a third-party login posts the page's values
 * to its endpoint (RemoteApi.manageTplInvitation) with the branding and the installation's
 * headers, as the invitation check does.
 */
class ActivationSource : ActivationDataSource {
    private val api by lazy { Injection.retrofitNoAuth.create(RemoteApi::class.java) }

    override fun activateViaThirdPartyLogin(
        endpoint: String,
        branding: String,
        params: Map<String, String>
    ): LiveData<NetworkResult<TplInvitationResponse>> = liveData(Dispatchers.IO) {
        emit(NetworkResult.Loading)
        val headers = mapOf(
            "branding" to branding,
            "scheme" to AppConfig.current.normalizedBranding,
            "language" to LocaleUtils.apiLanguageCode(),
            "deviceId" to AppConfig.current.deviceId,
        )
        emit(
            try {
                val response = api.manageTplInvitation(endpoint, params, headers)
                val body = response.body()
                // An HTTP error status (or an empty answer) is an error carrying that status.
                if (response.isSuccessful && body != null) NetworkResult.Success(body)
                else NetworkResult.Error(IllegalStateException("Third-party login failed: HTTP ${response.code()}"), response.code())
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        )
    }
}
