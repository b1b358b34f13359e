package o

import okhttp3.OkHttpClient

/** The HTTP client of the direct calls: the app's shared client. */
object HttpClientProvider {
    @JvmStatic
    fun client(): OkHttpClient = app.Injection.okHttpClient
}
