package o

import app.Injection
import common.AppLog
import common.ServerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Checks a branding code against the server (the login configuration of that brand must exist) and
 * saves an accepted one as the brand the activation screens work under.
 */
class RebrandingRepository(
    private val client: OkHttpClient = OkHttpClient(),
    private val source: ActivationSource = AppDeps.defaultSource()
) : BrandingService {
    interface Callback {
        fun onSuccess()
        fun onError()
    }

    /** The callback runs on the main thread. */
    fun rebrand(brand: String, callback: Callback) {
        Injection.appScope.launch {
            val known = withContext(Dispatchers.IO) {
                try {
                    val url = ServerConfig.baseUrl().toHttpUrl().newBuilder().addPathSegment("login-conf").addPathSegment(brand).build()
                    client.newCall(Request.Builder().url(url).build()).execute().use { it.isSuccessful }
                } catch (e: Exception) {
                    AppLog.e(e, "Branding check failed")
                    false
                }
            }
            if (known) callback.onSuccess() else callback.onError()
        }
    }

    fun saveBrand(brand: String) {
        source.setValue(brand)
    }

    override fun setBrand(brand: String) = saveBrand(brand)

    override fun validateBrand(brand: String, callback: BrandingService.Callback) = rebrand(brand, object : Callback {
        override fun onSuccess() = callback.onSuccess()
        override fun onError() = callback.onFailure()
    })
}
