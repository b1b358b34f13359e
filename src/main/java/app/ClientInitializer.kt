package app

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * Hands the shared HTTP client to the parts of the app that fetch outside the API services.
 */
object ClientInitializer {
    lateinit var client: OkHttpClient
        private set

    @JvmStatic
    fun initialize(context: Context, client: OkHttpClient, scope: CoroutineScope) {
        this.client = client
    }
}
