package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import kotlin.coroutines.CoroutineContext

/**
 * Loads the login configuration (ActivationInfo) from the server, or the one bundled with the app
 * when offline, and the public app's activation code.
 */
class ActivationRepository(private val client: OkHttpClient = OkHttpClient()) {

    /** The latest configuration the server gave, kept for the offline load. */
    @Volatile
    private var lastLoaded: ActivationInfo? = null

    /** Where its blocking calls run. */
    val ioContext: CoroutineContext = Dispatchers.IO

    fun loadActivationInfoOnline(): LiveData<NetworkResult<ActivationInfo>> = liveData(Dispatchers.IO) {
        emit(NetworkResult.Loading)
        emit(
            try {
                NetworkResult.Success(loadOnline())
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        )
    }

    fun loadActivationInfoOffline(): LiveData<NetworkResult<ActivationInfo>> = liveData(Dispatchers.IO) {
        emit(
            try {
                NetworkResult.Success(loadOffline())
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        )
    }

    /** The server's login configuration, kept for the offline load (blocking). */
    fun loadOnline(): ActivationInfo = get(AppConfig.getLoginConfUrl(), ActivationInfo::class.java).also { lastLoaded = it }

    /** The latest configuration the server gave, else the one bundled with the app (blocking). */
    fun loadOffline(): ActivationInfo = lastLoaded ?: MainApplication.context().assets.open(FALLBACK_ASSET).use {
        ObjectMapperFactory.getMapper().readValue(it, ActivationInfo::class.java)
    }

    /** The public app's activation code, asked of [url] (blocking). */
    fun fetchPublicAppCode(url: String): NetworkResult<PublicAppCode> = try {
        NetworkResult.Success(PublicAppCode(get(url, Map::class.java)["code"]?.toString() ?: throw IOException("No code from $url")))
    } catch (e: Exception) {
        NetworkResult.Error(e)
    }

    /** The answer of the public app's URL. */
    data class PublicAppCode(val code: String)

    /** Asks the public app's URL of the loaded configuration for the code to activate with. */
    fun activateViaPublicApp(): LiveData<NetworkResult<String>> = liveData(Dispatchers.IO) {
        emit(NetworkResult.Loading)
        emit(
            try {
                val url = lastLoaded?.publicAppUrl ?: throw IOException("No public app in the login configuration")
                val code = get(url, Map::class.java)["code"]?.toString() ?: throw IOException("No code from $url")
                NetworkResult.Success(code)
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        )
    }

    private fun <T> get(url: String, type: Class<T>): T {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from $url")
            return ObjectMapperFactory.getMapper().readValue(response.body!!.byteStream(), type)
        }
    }

    companion object {
        private const val FALLBACK_ASSET = "login_conf_fallback.json"
    }
}
