package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.prirero.android.activation.data.DsAccountLoginPasswordCheckResponse
import com.prirero.android.activation.data.DsAccountLoginPasswordRecoveryResponse
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** The account calls of the activation screens, under the global base URL. */
class AccountRepository(private val client: OkHttpClient = OkHttpClient()) {

    /** Sets a new password with the token of a reset link. */
    internal fun resetPassword(token: String, password: String, brand: String): LiveData<NetworkResult<DsAccountLoginPasswordRecoveryResponse>> =
        post("account/password/change", mapOf("token" to token, "newPassword" to password, "brand" to brand), DsAccountLoginPasswordRecoveryResponse::class.java)

    internal fun requestPasswordReset(email: String, scheme: String, brand: String): LiveData<NetworkResult<DsAccountLoginPasswordRecoveryResponse>> =
        post("account/password/reset", mapOf("email" to email, "scheme" to scheme, "brand" to brand), DsAccountLoginPasswordRecoveryResponse::class.java)

    fun checkPasswordStrength(password: String): LiveData<NetworkResult<DsAccountLoginPasswordCheckResponse>> =
        post("account/password/check", mapOf("password" to password), DsAccountLoginPasswordCheckResponse::class.java)

    private fun <T> post(path: String, body: Map<String, String>, type: Class<T>): LiveData<NetworkResult<T>> = liveData(Dispatchers.IO) {
        emit(NetworkResult.Loading)
        emit(
            try {
                val mapper = ObjectMapperFactory.getMapper()
                val request = Request.Builder().url(ServerConfig.baseUrl() + path)
                    .post(mapper.writeValueAsString(body).toRequestBody("application/json".toMediaType())).build()
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} from ${request.url}")
                    NetworkResult.Success(mapper.readValue(response.body!!.byteStream(), type))
                }
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        )
    }
}
